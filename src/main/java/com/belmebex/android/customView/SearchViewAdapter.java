/*
 * Shows customer search results one per row and bolds every occurrence of the current search words
 * in each. setCustomerSearchResults and setWords only store their values; rows change when the
 * list redraws, and each getView builds a fresh Spannable through highlightSearchKey.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.CustomerSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for the inbox customer search. Each row shows the customer detail with the search words
 * in bold.
 */
public class SearchViewAdapter extends BaseAdapter {
	private final LayoutInflater layoutInflater;
	private List<CustomerSearchResult> customerSearchResults = new ArrayList<CustomerSearchResult>();
	/**
	 * Null until setWords is called, and while null the rows show their detail with no
	 * highlighting.
	 */
	private String[] words;

	public SearchViewAdapter(Context context) {
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return customerSearchResults.size();
	}

	@Override
	public CustomerSearchResult getItem(int position) {
		return customerSearchResults.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, but no holder is kept, so the text view is found again on every call.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.search_result_layout, parent, false);
		}
		TextView customerDetailTextView = (TextView) convertView.findViewById(R.id.customerDetailTextView);
		customerDetailTextView.setText(highlightSearchKey(customerSearchResults.get(position).getCustomerDetail()));
		return convertView;
	}

	public void setCustomerSearchResults(List<CustomerSearchResult> customerSearchResults) {
		this.customerSearchResults = customerSearchResults;
	}

	public void setWords(String[] words) {
		this.words = words;
	}

	// Marks every case-insensitive occurrence of the search words in bold black.
	private Spannable highlightSearchKey(String customerDetail) {
		// A null detail shows as an empty row rather than throwing.
		Spannable spannable = new SpannableString(customerDetail == null ? "" : customerDetail);
		if (words != null) {
			for (String word : words) {
				// An empty word would match a zero-length span at every position, so it is
				// skipped.
				if (word.isEmpty()) {
					continue;
				}
				// Pattern.quote makes characters such as "." or "+" match literally and (?i)
				// ignores case: the word "smi" in "Jo Smith" matches from 3 to 6.
				Matcher m = Pattern.compile("(?i)" + Pattern.quote(word)).matcher(spannable.toString());
				while (m.find()) {
					// Each match needs its own span object because setting an attached span again
					// only moves it; the empty state set makes black apply in every state.
					ColorStateList csl = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLACK});
					spannable.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, csl, null), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		return spannable;
	}
}
