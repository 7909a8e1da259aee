/*
 * Decides which stored dealer associates may use each payment function. Most has checks ask
 * PickupDeliveryV3Utils whether an associate's authorities contain a fixed key;
 * hasReceiptToSaAccess instead checks the features of the associate's dealer. The list methods
 * load every DealerAssociateLiteMobileDb from the BoxStore and keep those that pass the matching
 * check.
 */
package com.belmebex.android.utils.multiDealerUtils;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class PaymentsUtils {

    public static final String ZERO_DOLLAR = "0.00";

    /**
     * Returns the associates in box order. An empty box, or no associate holding the payments
     * authority, gives an empty list rather than null.
     */
    public static List<DealerAssociateLiteMobileDb> getPaymentsAccessList() {
        List<DealerAssociateLiteMobileDb> paymentsAccessAssociates = new ArrayList<>();

        Box<DealerAssociateLiteMobileDb> dealerAssociateLiteDbMobileBox = MyApplication
                .getInstance().getBoxStore()
                .boxFor(DealerAssociateLiteMobileDb.class);

        for (DealerAssociateLiteMobileDb dbAssociate : dealerAssociateLiteDbMobileBox.getAll()) {
            if(hasPaymentsAccess(dbAssociate)) {
                paymentsAccessAssociates.add(dbAssociate);
            }
        }

        return paymentsAccessAssociates;
    }

    /**
     * Returns exactly what hasAuthority reports for the payments key on this associate's authority
     * list.
     */
    public static boolean hasPaymentsAccess(DealerAssociateLiteMobileDb dbAssociate) {
        if (PickupDeliveryV3Utils.hasAuthority("Payment.mobileapp.android", dbAssociate.authorities)) {
            return true;
        }
        return false;
    }

    /**
     * Filters every stored associate with hasAssociateAccess, keeping those that hold the
     * drop-down authority key.
     */
    public static List<DealerAssociateLiteMobileDb> getAssociateAccessList() {
        List<DealerAssociateLiteMobileDb> associateAccessList = new ArrayList<>();

        Box<DealerAssociateLiteMobileDb> dealerAssociateLiteDbMobileBox = MyApplication
                .getInstance().getBoxStore()
                .boxFor(DealerAssociateLiteMobileDb.class);

        for (DealerAssociateLiteMobileDb dbAssociate : dealerAssociateLiteDbMobileBox.getAll()) {
            if(hasAssociateAccess(dbAssociate)) {
                associateAccessList.add(dbAssociate);
            }
        }

        return associateAccessList;
    }

    public static boolean hasAssociateAccess(DealerAssociateLiteMobileDb dbAssociate) {
        if (PickupDeliveryV3Utils.hasAuthority("Payment.Contactless.SADropDown.show", dbAssociate.authorities)) {
            return true;
        }
        return false;
    }

    /**
     * Filters on a dealer feature rather than an associate authority, so all associates of a
     * dealer that has the feature are kept together.
     */
    public static List<DealerAssociateLiteMobileDb> getReceiptToSaAccessDAList() {
        List<DealerAssociateLiteMobileDb> associateAccessList = new ArrayList<>();

        Box<DealerAssociateLiteMobileDb> dealerAssociateLiteDbMobileBox = MyApplication
                .getInstance().getBoxStore()
                .boxFor(DealerAssociateLiteMobileDb.class);

        for (DealerAssociateLiteMobileDb dbAssociate : dealerAssociateLiteDbMobileBox.getAll()) {
            if(hasReceiptToSaAccess(dbAssociate)) {
                associateAccessList.add(dbAssociate);
            }
        }

        return associateAccessList;
    }

    public static boolean hasReceiptToSaAccess(DealerAssociateLiteMobileDb dbAssociate) {
        // The associate's dealer relation target must be set, because its dealerFeatures are read
        // without a null check.
        if (PickupDeliveryV3Utils.hasFeature("PayNow.Receipt.Email.SA.Disable", dbAssociate.dealer.getTarget().dealerFeatures)) {
            return true;
        }
        return false;
    }

    /**
     * This and the three device checks below each map one fixed authority key to a boolean that is
     * true only when the associate's authority list holds that key.
     */
    public static boolean hasManualPaymentAUthority(DealerAssociateLiteMobileDb dbAssociate) {
        if(PickupDeliveryV3Utils.hasAuthority("Payment.mobileapp.android.manualentry.enable", dbAssociate.authorities)){
            return true;
        }
        return false;
    }


    public static boolean hasOpenEdgeDevicePaymentAUthority(DealerAssociateLiteMobileDb dbAssociate) {
        if(PickupDeliveryV3Utils.hasAuthority("Payment.mobileapp.android.openedge.enable", dbAssociate.authorities)){
            return true;
        }
        return false;
    }

    public static boolean hasCardConnectDevicePaymentAUthority(DealerAssociateLiteMobileDb dbAssociate) {
        if(PickupDeliveryV3Utils.hasAuthority("Payment.EMV.Cardconnect.Enable", dbAssociate.authorities)){
            return true;
        }
        return false;
    }

    public static boolean hasWorldPayDevicePaymentAUthority(DealerAssociateLiteMobileDb dbAssociate) {
        if(PickupDeliveryV3Utils.hasAuthority("Payment.EMV.Tripos.Enable", dbAssociate.authorities)){
            return true;
        }
        return false;
    }

    
}
