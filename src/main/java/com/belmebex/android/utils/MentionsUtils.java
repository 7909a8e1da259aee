/*
 * Builds the grouped list shown when picking someone to mention. searchMentions filters dealer
 * associates by a search text, then reArrangeMentionItemsAndAddHeaders sorts the matches into
 * groups, internal users and external users. It puts one random pick from each non-empty bucket
 * under a Recommended header and inserts a header row before each non-empty section. Item rows and
 * header rows are both MentionsListItem objects, told apart by the isHeader flag. The four string
 * constants serve both as header labels and as the keys getMentionItemIcon uses to choose a
 * drawable, with a smaller variant for headers.
 */
package com.belmebex.android.utils;

import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.communications.MentionsListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class MentionsUtils {
    public final static String USERS = "Users";
    public final static String GROUPS = "Groups";
    public final static String RECOMMENDED = "Recommended";
    public final static String EXTERNAL = "External";

    /**
     * A null search text, or one shorter than three characters, returns an empty list without
     * reading adaptorList. Otherwise matches keep their adaptorList order before being regrouped.
     */
    public static List<MentionsListItem> searchMentions(List<DealerAssociateDTO> adaptorList, String searchText, String dealerUUID) {
        if(searchText != null && searchText.length() >= 3) {
            List<DealerAssociateDTO> finalList = new ArrayList<>();
            for (DealerAssociateDTO item: adaptorList) {
                if(checkIfDAEligible(item,searchText)) {
                    finalList.add(item);
                }
            }
            return reArrangeMentionItemsAndAddHeaders(finalList, dealerUUID);
        } else {
            return new ArrayList<>();
        }

    }

    // Every word of the search text has to match the name, role, department or dealer
    public static boolean checkIfDAEligible(DealerAssociateDTO da, String searchText) {
        // Splitting on single spaces means a leading space or two spaces in a row yield an empty
        // word, and contains("") is true, so such a word always counts as matched; trailing spaces
        // are dropped by split.
        String[] words = searchText.toLowerCase().split(" ");
        int matches = 0;

        for (String word: words) {
            // A word counts at most once however many fields it hits, so matches reaches
            // words.length only when each word is found somewhere. Example: "jo sal" for Jo Smith
            // in Sales gives 2 matches of 2 words and passes, while "jo xyz" gives 1 of 2 and
            // fails. Role, department and dealer must be non-null or this throws.
            if(String.format("%s %s", da.getFirstName(), da.getLastName()).toLowerCase().contains(word)
                    || da.getRole().getRoleName().toLowerCase().contains(word)
                    || da.getDepartment().getName().toLowerCase().contains(word)
                    || da.getDepartment().getDealer().getName().toLowerCase().contains(word)) {
                matches++;
            }
        }

        return matches == words.length;
    }

    public static List<MentionsListItem> reArrangeMentionItemsAndAddHeaders(List<DealerAssociateDTO> daList, String dealerUUID) {
        List<MentionsListItem> finalList = new ArrayList<>();
        List<MentionsListItem> internalGroupsList = new ArrayList<>();
        List<MentionsListItem> internalUsersList = new ArrayList<>();
        List<MentionsListItem> externalUsersList = new ArrayList<>();
        List<MentionsListItem> recommendedHeaderItems = new ArrayList<>();

        for (DealerAssociateDTO da: daList) {
            // An associate from another dealer is external whatever its role. Only same-dealer
            // associates are split into groups (role VirtualGroupDA, any case) and users.
            // dealerUUID must not be null, since equals is called on it.
            if(!dealerUUID.equals(da.getDepartment().getDealer().getUuid())) {
                externalUsersList.add(getMentionListItemForDa(da, EXTERNAL, false));
            } else if("VirtualGroupDA".equalsIgnoreCase(da.getRole().getRoleName())) {
                internalGroupsList.add(getMentionListItemForDa(da, GROUPS, false));
            } else {
                internalUsersList.add(getMentionListItemForDa(da, USERS, false));
            }
        }

        if(internalGroupsList.size() > 0) {
            // nextInt's upper bound is exclusive, so val falls in 0..size-1. The pick is rebuilt
            // with a null header, so no icon is set inside getMentionListItemForDa, and the
            // section's large icon is then copied over. The same associate thus appears twice:
            // once here and once in its own section.
            int val = ThreadLocalRandom.current().nextInt(0, internalGroupsList.size());
            MentionsListItem item = getMentionListItemForDa(internalGroupsList.get(val).getDealerAssociate(), null, true);
            item.setIcon(internalGroupsList.get(val).getIcon());
            recommendedHeaderItems.add(item);
        }

        if(internalUsersList.size() > 0) {
            int val = ThreadLocalRandom.current().nextInt(0, internalUsersList.size());
            MentionsListItem item = getMentionListItemForDa(internalUsersList.get(val).getDealerAssociate(), null, true);
            item.setIcon(internalUsersList.get(val).getIcon());
            recommendedHeaderItems.add(item);
        }

        if(externalUsersList.size() > 0) {
            int val = ThreadLocalRandom.current().nextInt(0, externalUsersList.size());
            MentionsListItem item = getMentionListItemForDa(externalUsersList.get(val).getDealerAssociate(), null, true);
            item.setIcon(externalUsersList.get(val).getIcon());
            recommendedHeaderItems.add(item);
        }

        // Output order is fixed as Recommended, Groups, Users, External, and each header appears
        // only when its section has items. Example: two groups, no users and three external
        // associates give ten rows: Recommended header, a group pick, an external pick, Groups
        // header, two groups, External header, three external rows. An empty daList gives an empty
        // list.
        if(recommendedHeaderItems.size() > 0) {
            finalList.add(getMentionListHeaderItem(RECOMMENDED));
            finalList.addAll(recommendedHeaderItems);
        }

        if(internalGroupsList.size() > 0) {
            finalList.add(getMentionListHeaderItem(GROUPS));
            finalList.addAll(internalGroupsList);
        }

        if(internalUsersList.size() > 0) {
            finalList.add(getMentionListHeaderItem(USERS));
            finalList.addAll(internalUsersList);
        }

        if(externalUsersList.size() > 0) {
            finalList.add(getMentionListHeaderItem(EXTERNAL));
            finalList.addAll(externalUsersList);
        }


        return finalList;
    }

    /**
     * Non-header rows always get an empty header text and the USER_MENTION annotation type. A null
     * headerText leaves the icon unset, which is how recommended picks are built.
     */
    public static MentionsListItem getMentionListItemForDa(DealerAssociateDTO da, String headerText, Boolean isRecommended) {
        MentionsListItem finalItem = new MentionsListItem();
        finalItem.setIsHeader(false);
        finalItem.setHeaderText("");
        finalItem.setIsRecommended(isRecommended);
        if(headerText != null) {
            finalItem.setIcon(getMentionItemIcon(headerText, false));
        }
        finalItem.setAnnotationType("USER_MENTION");
        finalItem.setDealerAssociate(da);
        return finalItem;
    }

    /**
     * Header rows carry no associate and no annotation type and use the small icon, so the
     * Recommended header ends up with a null icon.
     */
    public static MentionsListItem getMentionListHeaderItem(String headerText) {
        MentionsListItem finalItem = new MentionsListItem();
        finalItem.setIsHeader(true);
        finalItem.setHeaderText(headerText);
        finalItem.setIsRecommended(false);
        finalItem.setIcon(getMentionItemIcon(headerText, true));
        finalItem.setAnnotationType(null);
        finalItem.setDealerAssociate(null);
        return finalItem;
    }

    /**
     * Both branches return null for Recommended and for any unknown text. A null headerText or
     * null isSmall throws, since a switch on a String and unboxing a Boolean both need a value.
     */
    public static Integer getMentionItemIcon(String headerText, Boolean isSmall) {
        if(isSmall) {
            switch (headerText) {
                case USERS:
                    return R.drawable.ic_user_small;
                case GROUPS:
                    return R.drawable.ic_group_small;
                case RECOMMENDED:
                    return null;
                case EXTERNAL:
                    return R.drawable.ic_external_small;
                default:
                    return null;
            }
        } else {
            switch (headerText) {
                case USERS:
                    return R.drawable.ic_user;
                case GROUPS:
                    return R.drawable.ic_group;
                case RECOMMENDED:
                    return null;
                case EXTERNAL:
                    return R.drawable.ic_external;
                default:
                    return null;
            }
        }
    }
}
