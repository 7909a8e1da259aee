/*
 * Turns locally stored walkaround records into list items, sizes a ListView to fit all its rows,
 * and builds image, report and share-message strings. getCurrentlyUploadingList reads the whole
 * WalkaroundData box from the application's store on every call. The remaining methods share no
 * state and work only from their arguments or fixed values.
 */
package com.belmebex.android.vehicle.walkaround;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.WalkaroundData;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PastInspectionsListGenerator {


    /**
     * Builds one holder per stored record and returns them in reverse read order: records read as
     * A, B, C come back as C, B, A. An empty box yields an empty list.
     */
    public static List<InspectionUnitHolder> getCurrentlyUploadingList() {
        List<InspectionUnitHolder> items = new ArrayList<InspectionUnitHolder>();
        List<InspectionUnitHolder> reverseList = new ArrayList<>();
        items.clear();
        for (WalkaroundData data : MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).getAll()
        ) {
            InspectionUnitHolder unitHolder = new InspectionUnitHolder();
            // The actual inspection ID wins; the offline ID is used only when the actual one is
            // null.
            unitHolder.setInspectionUUID(data.getActualInspectionID() != null ? data.getActualInspectionID() : data.getOfflineInspectionID());
            unitHolder.setInspectionType(data.visualHotspotMetaDataDb.getTarget().getInspectionType());
            unitHolder.setCustomerName(data.visualHotspotMetaDataDb.getTarget().getCustomerName());
            unitHolder.setVideoUrl(data.visualHotspotMetaDataDb.getTarget().getVideoUrl());
            unitHolder.setAwsVideoUrl(data.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
            unitHolder.setAttachmentMap(data.attachmentMap);
            unitHolder.setUuidToAwsID(data.uuidToAwsID);
            unitHolder.setLocalFilesUrl(data.localFileURl);
            unitHolder.setAwsMetaData(data.awsMetaData);
            unitHolder.setWalkAroundDataID(data.getId());
            if(data.getCheckInDateTime() != null){
                unitHolder.setCheckInDateTime(data.getCheckInDateTime());
            }
            // The vehicle is copied into a new model only when the relation exists and has a
            // target; otherwise the holder gets no vehicle.
            if (data.vehicleDb != null && data.vehicleDb.getTarget() != null) {
                VehicleDb vehicleDb = data.vehicleDb.getTarget();
                Vehicle vehicle = new Vehicle();
                vehicle.setVin(vehicleDb.getVin());
                vehicle.setVehicleMake(vehicleDb.getVehicleMake());
                vehicle.setVehicleModel(vehicleDb.getVehicleModel());
                vehicle.setVehicleYear(vehicleDb.getVehicleYear());
                unitHolder.setVehicle(vehicle);
            }
            items.add(unitHolder);
        }

        if (items.size() != 0) {
            for (int i = items.size() - 1; i >= 0; i--) {
                reverseList.add(items.get(i));
            }
        }
        return reverseList;
    }


    /**
     * Sets the list's height to the sum of row heights plus dividers so every row fits at once,
     * and returns false without changes when no adapter is set. For example, three 50 px rows with
     * a 2 px divider give 150 + 2 * 2 = 154.
     */
    public static boolean setListViewHeightBasedOnItems(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();
            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // Each row is built fresh with no recycled view, so getView runs for every item.
                // measure(0, 0) passes unspecified specs, so each row reports its natural height.
                View item = listAdapter.getView(itemPos, null, listView);
                item.measure(0, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }
            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * Math.max(numberOfItems - 1, 0);
            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
            return true;

        } else {
            return false;
        }
    }

    /**
     * Maps an image URL to a variant in a scaled/ subfolder whose suffix depends on size: 3 gives
     * _2, 2 gives _1, 1 gives _thumbnail, and any other size gives an empty string. For example,
     * img/car.jpg with size 2 becomes img/scaled/car_1.jpg.
     */
    public static String getHotspotUrl(String normalUrl, int size) {
        String returnUrl = "";
        int startIndex = normalUrl.lastIndexOf("/") + 1;
        String firstPart = normalUrl.substring(0, startIndex);
        // Needs a dot after the last slash; otherwise these substring calls throw
        // StringIndexOutOfBoundsException.
        String lastPart = normalUrl.substring(normalUrl.lastIndexOf("."), normalUrl.length());
        String middlePart = normalUrl.substring(startIndex, normalUrl.lastIndexOf("."));
        switch (size) {
            case 3:
                returnUrl = firstPart + "scaled/" + middlePart + "_2" + lastPart;
                break;
            case 2:
                returnUrl = firstPart + "scaled/" + middlePart + "_1" + lastPart;
                break;
            case 1:
                returnUrl = firstPart + "scaled/" + middlePart + "_thumbnail" + lastPart;
                break;
            default:
                break;
        }
        return returnUrl;

    }

    /**
     * Chooses the API host by matching the host of a fixed base URI, then appends the walkaround
     * report path and the inspection ID. With the base URI as written, the host fails the QA
     * checks and matches the second branch.
     */
    public static String generateReportReqUrl(String inspectionID) {
        URI uri = null;
        try {
            uri = new URI("https://app.autoservice.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        String url = uri.getHost();
        final String baseUrl = "inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=";
        if (url.contains("qa02.autoservice.example") || url.contains("qa02.autoservice.example") || url.contains("qa.autoservice.example") || url.contains("qa.autoservice.example"))
            return "https://qa-api.autoservice.example/" + baseUrl + inspectionID;
        else if (url.contains("autoservice.example") || url.contains("app.autoservice.example"))
            return "https://api.autoservice.example/" + baseUrl + inspectionID;
        else return "https://api/" + baseUrl + inspectionID;
    }

    /**
     * Replaces _vehicleDetail and _inspectionLink in the text between the body tags; a null
     * vehicle becomes "vehicle". If anything throws, the result is the techTemplate resource, a
     * newline and the link. One case is a template lacking either tag, where substringBetween
     * returns null and replace fails.
     */
    public static String generateTechTemplate(String finalInspectionLinkToShare, String inspectionTemplate, Vehicle vehicle){
        String vehicleDetailName, happyPath;
        try {
            vehicleDetailName = vehicle!=null?new Vehicle().getVehicleName(vehicle):"vehicle";

            String currentHtml = StringUtils.substringBetween(inspectionTemplate, "<body>",
                    "</body>");
            currentHtml  = currentHtml.replace("_vehicleDetail", vehicleDetailName);
            currentHtml = currentHtml.replace("_inspectionLink", finalInspectionLinkToShare);
            happyPath = currentHtml;
        } catch (Exception e) {
            Timber.i(e);
            happyPath = MyApplication.getInstance().getResources().getString(R.string.techTemplate) + "\n" + finalInspectionLinkToShare;
        }
        return happyPath;
    }
}
