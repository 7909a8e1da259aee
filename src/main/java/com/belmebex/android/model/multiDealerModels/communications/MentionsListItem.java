/*
 * Models one row of a mention suggestion list, which is either a header row showing headerText or
 * a row for a dealer associate. Through the Spyglass Mentionable interface it gives the mention's
 * display text, its id and its delete style. It also rebuilds itself from a Parcel: the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them (isHeader,
 * headerText, isRecommended, icon, annotationType, associate string).
 */
package com.belmebex.android.model.multiDealerModels.communications;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.utils.Utils;

public class MentionsListItem implements Mentionable {

    /**
     * Header rows use headerText for every text and id. Other rows need dealerAssociate set, or
     * the name and id methods fail. This field must not be null, since several methods unbox it.
     */
    private Boolean isHeader = false;
    private String headerText = "";

    private Boolean isRecommended = false;
    private Integer icon;
    private DealerAssociateDTO dealerAssociate;
    private String annotationType = "USER_MENTION";
    public MentionsListItem() {
    }

    /**
     * An icon written as 0 comes back as 0, not null. If the associate string cannot be parsed by
     * Jackson as a DealerAssociateDTO, the item keeps a null associate instead of throwing.
     */
    public MentionsListItem(Parcel in) {
        isHeader = in.readBoolean();
        headerText = in.readString();
        isRecommended = in.readBoolean();
        icon = in.readInt();
        annotationType = in.readString();
        try {
            dealerAssociate = new ObjectMapper().readValue(in.readString(), DealerAssociateDTO.class);
        } catch (Exception e) {
            dealerAssociate = null;
        }
    }

    public Boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(Boolean isHeader) {
        this.isHeader = isHeader;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public DealerAssociateDTO getDealerAssociate() {
        return dealerAssociate;
    }

    public void setDealerAssociate(DealerAssociateDTO dealerAssociate) {
        this.dealerAssociate = dealerAssociate;
    }

    public String getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(String annotationType) {
        this.annotationType = annotationType;
    }

    /**
     * For an associate named Ana Diaz this gives "Ana Diaz". A missing first or last name is
     * formatted as the text "null".
     */
    public String getFullName() {
        if (isHeader) {
            return headerText;
        } else {
            return String.format("%s %s", dealerAssociate.getFirstName(), dealerAssociate.getLastName());
        }
    }

    @Override
    public String getTextForDisplayMode(MentionDisplayMode mode) {
        // In FULL mode a header "Sales" shows as "#Sales" and an associate shows as "@Ana Diaz".
        // Both PARTIAL and every other mode show an empty string.
        switch (mode) {
            case FULL:
                if (isHeader) {
                    return String.format("#%s", headerText);
                } else {
                    return String.format("@%s", getFullName());
                }
            case PARTIAL:
                return "";
            default:
                return "";
        }
    }

    @Override
    public MentionDeleteStyle getDeleteStyle() {
        // The whole mention is removed at once, never part of its text.
        return MentionDeleteStyle.FULL_DELETE;
    }

    @Override
    public int getSuggestibleId() {
        // Ids come from hashCode, so two items with the same header text or associate UUID get the
        // same id.
        if(isHeader){
            return headerText.hashCode();
        }
        return dealerAssociate.getUuid().hashCode();
    }

    @Override
    public String getSuggestiblePrimaryText() {
        if(isHeader){
            return headerText;
        }
        return getFullName();
    }

    public static final Parcelable.Creator<MentionsListItem> CREATOR = new Parcelable.Creator<MentionsListItem>() {
        @Override
        public MentionsListItem createFromParcel(Parcel in) {
            return new MentionsListItem(in);
        }

        @Override
        public MentionsListItem[] newArray(int size) {
            return new MentionsListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBoolean(isHeader);
        dest.writeString(headerText);
        dest.writeBoolean(isRecommended);
        // An unset icon is written as 0.
        dest.writeInt(icon != null ? icon : 0);
        dest.writeString(annotationType);
        // Written last, to match the last read in the Parcel constructor.
        dest.writeString(Utils.toString(dealerAssociate));
    }
}
