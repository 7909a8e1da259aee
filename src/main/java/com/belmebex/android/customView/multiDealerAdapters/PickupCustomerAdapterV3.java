/*
 * Shows customer search results as rows of text, bolding every place where a current search word
 * appears. Rows come from setList and search words from setWords; getView builds each row's plain
 * text with getCustomerDetail, then wraps it in spans with highlightSearchKey. Rows alternate
 * between a light gray and a transparent background.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.CommunicationInfo;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PickupCustomerAdapterV3 extends BaseAdapter {
    /**
     * Replaced wholesale by setList; starts empty so getCount is 0 until then.
     */
    List<CustomerInfoWithDealerOrderInfo> list = new ArrayList<CustomerInfoWithDealerOrderInfo>();
    Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Stays null until setWords is called; while null, highlightSearchKey returns null instead of
     * text.
     */
    private String[] words;

    public PickupCustomerAdapterV3(Context mContext) {
        context = mContext;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CustomerInfoWithDealerOrderInfo getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View customerDetailView, ViewGroup parent) {


        // Reuses the recycled row when given; otherwise it inflates a new one without attaching it
        // to the parent.
        if(customerDetailView == null){
            customerDetailView = layoutInflater.inflate(R.layout.pickup_customer_search_row_layout, parent, false);
        }

        LinearLayout carSwapParent = (LinearLayout) customerDetailView.findViewById(R.id.pdoCustomerSearchParent);
        TextView customerDetailView1 = ((TextView) customerDetailView.findViewById(R.id.customerDetailTextView));
        customerDetailView1.setText(highlightSearchKey(getCustomerDetail(list.get(pos))));
        // Even positions get light gray and odd positions are cleared, so recycled rows never keep
        // the wrong stripe.
        if(pos%2 == 0)
            carSwapParent.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
        else
            carSwapParent.setBackgroundColor(Color.TRANSPARENT);

        return customerDetailView;
    }

    /**
     * Builds a two-line summary: the order number and a space if present, then first name, a space
     * and last name. After a line break come each email and each phone, every one followed by a
     * space. With no order and no customer info the result is a single space plus the line
     * separator.
     */
    private String getCustomerDetail(CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo){
        StringBuilder builder = new StringBuilder();
        if(customerInfoWithDealerOrderInfo.getDealerOrderInfo() != null && customerInfoWithDealerOrderInfo.getDealerOrderInfo().getOrder_number() != null && !customerInfoWithDealerOrderInfo.getDealerOrderInfo().getOrder_number().isEmpty()){
            builder.append(customerInfoWithDealerOrderInfo.getDealerOrderInfo().getOrder_number());
            builder.append(" ");
        }

        if(customerInfoWithDealerOrderInfo.getCustomerInfo() != null && customerInfoWithDealerOrderInfo.getCustomerInfo().getFname() != null){
            builder.append(customerInfoWithDealerOrderInfo.getCustomerInfo().getFname());
        }
        builder.append(" ");
        if(customerInfoWithDealerOrderInfo.getCustomerInfo() != null && customerInfoWithDealerOrderInfo.getCustomerInfo().getLname() != null){
            builder.append(customerInfoWithDealerOrderInfo.getCustomerInfo().getLname());
        }
        // Uses the platform line separator, which the spannable keeps as the row's line break.
        builder.append(System.getProperty("line.separator"));

        List<Email> emails = new ArrayList<Email>();
        List<Phone> phones = new ArrayList<Phone>();
        // Communications are split by type code "E" or "P", ignoring case; entries with any other
        // or null type are dropped.
        if(customerInfoWithDealerOrderInfo.getCustomerInfo() != null && customerInfoWithDealerOrderInfo.getCustomerInfo().getCommunications() != null){
            for(CommunicationInfo commInfo : customerInfoWithDealerOrderInfo.getCustomerInfo().getCommunications()){
                if(commInfo.getCommType() != null && commInfo.getCommType().equalsIgnoreCase("E")){
                    Email email = new Email();
                    email.setEmailAddress(commInfo.getCommValue());
                    email.setLabel(commInfo.getCommLabel());
                    emails.add(email);
                }
                else if(commInfo.getCommType() != null && commInfo.getCommType().equalsIgnoreCase("P")){
                    Phone phone = new Phone();
                    phone.setPhoneNumber(commInfo.getCommValue());
                    phone.setLabel(commInfo.getCommLabel());
                    phones.add(phone);
                }
            }
        }
        // All emails are printed before all phones, whatever their order in the communications
        // list.
        for(Email email:emails){
            builder.append(email.getEmailAddress());
            builder.append(" ");
       }
        for(Phone phone:phones){
            builder.append(phone.getPhoneNumber());
            builder.append(" ");
        }
        return  builder.toString();
    }

    public void setList( List<CustomerInfoWithDealerOrderInfo> list) {
        this.list = list;
    }

    public void setWords( String[] words) {
        this.words = words;
    }

    // Marks every case-insensitive occurrence of the search words in bold black.
    private Spannable highlightSearchKey(String customerDetail){
        // Remains null when no words are set, and getView passes that null straight to setText.
        Spannable searchableSpannable =null;
        String plain = null;
        int iend =0;
        if(words != null){
            iend = words.length;
            // Match offsets from this plain text are applied to the spannable below. Both hold
            // the same string, so the indexes line up.
            plain = customerDetail;
            // The spannable wraps the detail text as is, keeping its line break.
            searchableSpannable = new SpannableString(customerDetail);
            for (int i = 0; i < iend; i++) {

                // Pattern.quote makes each word match literally even if it has regex characters,
                // and the (?i) flag makes the match ignore case.
                Pattern p = Pattern.compile("(?i)"+Pattern.quote(words[i]));
                Matcher m = p.matcher(plain);

                // Matches of one word never overlap, since find resumes after the previous match;
                // different words may overlap, and then both spans apply.
                while(m.find()) {
                    int start = m.start();
                    int end = m.end();
                    // A single empty state set matches every view state, so the text color is
                    // black whatever the state.
                    ColorStateList csl = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
                    TextAppearanceSpan highSpan = new TextAppearanceSpan(null, Typeface.BOLD, Color.WHITE, csl, null);
                    // A fresh span is created for each match, because setting an already attached
                    // span object again moves it instead of adding a second copy.
                    searchableSpannable.setSpan(highSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        return  searchableSpannable;
    }
}
