/*
 * Builds one row per message thread for a list, showing a summary line, the latest order status
 * and a preview of the last message. getView chooses the preview text by the last message's
 * protocol code. It colours the row background for internal, system and unresponded threads, and
 * formatDate turns the last-message time into a date or, for today, a time. The thread list comes
 * from the constructor or setThreadViewDatas and is read by position.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmebex.android.R;
import com.belmebex.android.messageParser.MessageParserUtils;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.multiDealerModels.communications.MessageLite;
import com.belmebex.android.utils.OrderStatus;
import com.belmebex.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ThreadViewAdapter extends BaseAdapter {
    /**
     * Each instance holds the inflater obtained from the context it was built with.
     */
    private LayoutInflater layoutInflater=null;
    Context context;
    /**
     * Held by reference; a null list would make getCount throw.
     */
    List<ThreadViewData> threadViewDatas;

    public ThreadViewAdapter(List<ThreadViewData> threadViewDatas, Context context) {
        this.threadViewDatas = threadViewDatas;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return threadViewDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return threadViewDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the background
        // colours set below start from the layout default each time.
        View gvl=layoutInflater.inflate(R.layout.thread_view_layout, null);
        ThreadViewData threadViewData = threadViewDatas.get(position);
        // getLastMessageOn is used as epoch milliseconds for Date; when it is null the date part
        // of the summary is empty.
        String messageDate = threadViewData.getLastMessageOn() != null ? formatDate(new Date(threadViewData.getLastMessageOn())) : "";
        // "&#8226 " renders as a bullet separator after Utils.fromHtml, e.g. "RO1 • Sam •
        // 02:05PM". The order number and its bullet are dropped when it is null or empty.
        String str = (threadViewData.getOrderNumber() != null && !threadViewData.getOrderNumber().isEmpty()) ? (threadViewData.getOrderNumber() + " &#8226 ") : "";
        str += threadViewData.getCustomerName() + " &#8226 " + messageDate;
        TextView summary = (TextView) gvl.findViewById(R.id.customerThreadSummary);
        summary.setText(Utils.fromHtml(str));
        TextView orderStatus = (TextView) gvl.findViewById(R.id.latestROStatus);
        // An empty or null status clears the badge background to transparent instead of tinting
        // it.
        if(threadViewData.getOrderStatus() != null && !threadViewData.getOrderStatus().isEmpty()){
            OrderStatus os = OrderStatus.getOrderStatusForText(threadViewData.getOrderStatus());
            // mutate() gives this view its own copy of the background, so the colour filter does
            // not tint other views that share the drawable; the cast needs the layout's background
            // to be a StateListDrawable.
            orderStatus.setText(OrderStatus.getOrderStatusText(os, context));
            ((StateListDrawable)orderStatus.getBackground().mutate()).setColorFilter(OrderStatus.getOrderStatusColor(os, context), PorterDuff.Mode.ADD);
        } else {
            orderStatus.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView msgBody = (TextView)gvl.findViewById(R.id.latestMessage);


        // These three codes show the body as plain trimmed text, which requires a non-null body.
        if ("X".equals(threadViewData.getLastMessageProtocol()) || "C".equals(threadViewData.getLastMessageProtocol()) || "N".equals(threadViewData.getLastMessageProtocol())) {
            msgBody.setText(threadViewData.getLastMessageBody().trim());
        } else if ("E".equals(threadViewData.getLastMessageProtocol()) || "P".equals(threadViewData.getLastMessageProtocol()) || "S".equals(threadViewData.getLastMessageProtocol()) || "M".equals(threadViewData.getLastMessageProtocol()) || "G".equals(threadViewData.getLastMessageProtocol())) {
            msgBody.setText(gvl.getResources().getString(R.string.EmailMessage));
        } else if ("V".equals(threadViewData.getLastMessageProtocol()) || "I".equals(threadViewData.getLastMessageProtocol())) {
            // Recorded calls show a fixed label.
            msgBody.setText(getRecordingFromMessageBody(threadViewData.getLastMessageBody()));
        } else if ("U".equals(threadViewData.getLastMessageProtocol()) || "A".equals(threadViewData.getLastMessageProtocol()) || "R".equals(threadViewData.getLastMessageProtocol())) {
            // These codes render the body as HTML through Utils, without trimming.
            msgBody.setText(Utils.fromHtml(threadViewData.getLastMessageBody()));
        } else if ("Q".equals(threadViewData.getLastMessageProtocol())) {
            // This code renders the trimmed body as HTML with Html.fromHtml in compact mode.
            msgBody.setText(Html.fromHtml(threadViewData.getLastMessageBody().trim(), Html.FROM_HTML_MODE_COMPACT));
        } else if ("Z".equals(threadViewData.getLastMessageProtocol())) {
            // A manual message is parsed into a MessageLite for its preview and tinted as
            // internal; otherwise the body is shown as HTML on the system notification colour.
            if (threadViewData.getmLastMessageIsManual()) {
                MessageLite messageLite = new MessageLite(threadViewData.getLastMessageBody().trim());
                msgBody.setText(MessageParserUtils.Companion.getMessagePreview(messageLite));
                gvl.setBackgroundColor(ContextCompat.getColor(context, R.color.internal));
            } else {
                msgBody.setText(Utils.fromHtml(threadViewData.getLastMessageBody().trim()));
                gvl.setBackgroundColor(ContextCompat.getColor(context, R.color.system_notification_background));
            }
        } else {
            // Any other code, including null, shows the unknown-type string.
            msgBody.setText(R.string.unknown_message_type);
        }
        // Set last, so the unresponded colour overrides the internal and system colours chosen
        // above.
        if(threadViewData.getIsUnresponded()){
            gvl.setBackgroundColor(ContextCompat.getColor(context, R.color.errorTextBackground));
        }
        return gvl;
    }
    /**
     * When the package name contains the marker string, the formats are day first and 24-hour;
     * otherwise they are month first and 12-hour with AM/PM.
     */
    String formatDate(Date date){
        SimpleDateFormat dateFormat;
        if(context.getPackageName().contains("com.belmebex.android.de")){
            dateFormat = new SimpleDateFormat("dd/MM/yy");
        }else{
            dateFormat = new SimpleDateFormat("MM/dd/yy");
        }
        String sdf = dateFormat.format(date);
        Date d = new Date();
        // Both dates are formatted with the same pattern, so equal strings mean the same calendar
        // day in the default time zone. Only then is the time shown in place of the date.
        if(sdf.equals(dateFormat.format(d))){
            SimpleDateFormat tf;
            if(context.getPackageName().contains("com.belmebex.android.de")){
                tf = new SimpleDateFormat("HH:mm");
            }else{
                tf = new SimpleDateFormat("hh:mma");
            }
            return tf.format(date);
        }
        return sdf;
    }
    private String getRecordingFromMessageBody(String messageBody){
        return "(recorded phone call)";
    }

    /**
     * The list is not copied, and notifyDataSetChanged is not called here.
     */
    public void setThreadViewDatas(List<ThreadViewData> threadViewDataList){
        this.threadViewDatas = threadViewDataList;
    }
}
