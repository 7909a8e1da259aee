/*
 * Shows a pickup/drop-off inspection report as two horizontal thumbnail strips, one for the
 * customer vehicle and one for the loaner. Each strip is built from a WalkaroundData record whose
 * ObjectBox id comes in an intent extra. The first item is the walkaround video, followed by one
 * item per hotspot attachment, each paired with its local file path. Customer name and destination
 * address come from the PickUpDropOffEvent extra. Tapping a thumbnail opens the local file in
 * another app, and arrow buttons scroll each strip and dim when an end is reached.
 */
package com.belmebex.android.pickupDropoff;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.WalkaroundData;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.objectbox.Box;

import org.json.JSONObject;

public class PdoInspectionReport extends AppCompatActivity {

    private RecyclerView custReportRecyclerView, loanerReportRecyclerView;
    private long custInspectionID, loanerInspectionID;
    /**
     * Each list is handed to its adapter by reference, so generateUploadList refills the same
     * objects the adapter reads.
     */
    private List<UploadItemHolder> uploadItemsList = new ArrayList<>();
    private List<UploadItemHolder> uploadLoanerItemsList = new ArrayList<>();
    private LinearLayoutManager custLayoutManager,loanerLayoutManager;
    private TextView vehicleCustomerName, loanerCustomerName, vehicleCustAddress, loanerCustAddress;
    private PickUpDropOffEvent pdoEvent;
    private HorizontalInspectionAdapter horizontalCustAdapter, horizontalLoanerAdapter;
    private TextView noVehicleReport, noLoanerReport;
    private InspectionUnitHolder custVehData;
    private InspectionUnitHolder loanerVehData;
    private JSONObject obj;
    private ImageButton leftScrollCust, rightScrollCust, leftScrollLoaner, rightScrollLoaner;
    /**
     * Reused as the item under construction while generateUploadList walks the video and hotspots.
     */
    private UploadItemHolder uploadItemHolder;
    private String type;
    private String fileUrl;
    private JSONObject attMap;
    private JSONObject localUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_inspection_report);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.pdo_inspection_report_toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("INSPECTION REPORT");

        // An id of -1 means that side has no inspection; the loaders then return null and
        // renderHotspots leaves that side's no-report text visible.
        custInspectionID = getIntent().getLongExtra("custInspectionID", -1);
        loanerInspectionID = getIntent().getLongExtra("loanerInspectionID", -1);
        custVehData = getCustomerInspectiondata(custInspectionID);
        loanerVehData = getLoanerInspectionData(loanerInspectionID);
        // renderCustomerDetails and getCustomerName read this event without a null check, so the
        // extra must be present.
        pdoEvent = (PickUpDropOffEvent) getIntent().getSerializableExtra("pdoEvent");
        // Views must be looked up before the layout managers, adapters and listeners below are
        // attached to them.
        assignViews();
        custLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        loanerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        custReportRecyclerView.setLayoutManager(custLayoutManager);
        loanerReportRecyclerView.setLayoutManager(loanerLayoutManager);
        renderCustomerDetails();
        renderHotspots();
        assignClickListners();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * Copies the stored WalkaroundData for the customer vehicle into a holder labelled "Customer
     * Vehicle"; name and video URLs come from the record's linked metadata target.
     */
    private InspectionUnitHolder getCustomerInspectiondata(Long walkaroundDataId) {
        InspectionUnitHolder inspectionUnitHolder;
        if (walkaroundDataId!=-1) {
            inspectionUnitHolder = new InspectionUnitHolder();
            Box<WalkaroundData> walkAroundDataBox = MyApplication.get(PdoInspectionReport.this).getBoxStore().boxFor(WalkaroundData.class);
            WalkaroundData walkaroundData = walkAroundDataBox.get(walkaroundDataId);
            inspectionUnitHolder.setWalkAroundDataID(walkaroundDataId);

            InspectionUnitHolder inspectionHolder = new InspectionUnitHolder();
            inspectionHolder.setWalkAroundDataID(walkaroundData.getId());
            // The server-assigned inspection id is preferred; the offline id is used only while
            // the actual one is null.
            inspectionHolder.setInspectionUUID(walkaroundData.getActualInspectionID() != null ? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID());
            inspectionHolder.setInspectionType("Customer Vehicle");
            inspectionHolder.setCustomerName(walkaroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
            inspectionHolder.setVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
            inspectionHolder.setAttachmentMap(walkaroundData.attachmentMap);
            inspectionHolder.setUuidToAwsID(walkaroundData.uuidToAwsID);
            inspectionHolder.setLocalFilesUrl(walkaroundData.localFileURl);
            inspectionHolder.setAwsVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
            return inspectionHolder;
        } else {
            return null;
        }
    }


    /**
     * Does the same as getCustomerInspectiondata for the loaner record, labelling it "Loaner
     * Vehicle"; the holder's walkaround id comes from the loaded record, so generateUploadList
     * reloads the loaner data.
     */
    private InspectionUnitHolder getLoanerInspectionData(Long walkaroundDataId) {
        if (walkaroundDataId!=-1) {
            InspectionUnitHolder inspectionUnitHolder = new InspectionUnitHolder();
            Box<WalkaroundData> walkAroundDataBox = MyApplication.get(PdoInspectionReport.this).getBoxStore().boxFor(WalkaroundData.class);
            WalkaroundData walkaroundData = walkAroundDataBox.get(walkaroundDataId);
            inspectionUnitHolder.setWalkAroundDataID(custInspectionID);

            InspectionUnitHolder inspectionHolder = new InspectionUnitHolder();
            inspectionHolder.setWalkAroundDataID(walkaroundData.getId());
            inspectionHolder.setInspectionUUID(walkaroundData.getActualInspectionID() != null ? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID());
            inspectionHolder.setInspectionType("Loaner Vehicle");
            inspectionHolder.setCustomerName(walkaroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
            inspectionHolder.setVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
            inspectionHolder.setAttachmentMap(walkaroundData.attachmentMap);
            inspectionHolder.setUuidToAwsID(walkaroundData.uuidToAwsID);
            inspectionHolder.setLocalFilesUrl(walkaroundData.localFileURl);
            inspectionHolder.setAwsVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
            return inspectionHolder;
        } else {
            return null;
        }

    }

    public void assignViews() {
        vehicleCustomerName = (TextView)findViewById(R.id.vehicleCustomerName);
        loanerCustomerName = (TextView)findViewById(R.id.loanerCustomerName);
        vehicleCustAddress = (TextView)findViewById(R.id.vehicleCustAddress);
        loanerCustAddress = (TextView)findViewById(R.id.loanerCustAddress);
        custReportRecyclerView = (RecyclerView)findViewById(R.id.custReportRecyclerView);
        loanerReportRecyclerView = (RecyclerView)findViewById(R.id.loanerReportRecyclerView);
        noVehicleReport = (TextView)findViewById(R.id.noVehicleReport);
        noLoanerReport = (TextView)findViewById(R.id.noLoanerReport);
        leftScrollCust = (ImageButton)findViewById(R.id.leftScrollCust);
        rightScrollCust = (ImageButton)findViewById(R.id.rightScrollCust);
        leftScrollLoaner = (ImageButton)findViewById(R.id.leftScrollLoaner);
        rightScrollLoaner = (ImageButton)findViewById(R.id.rightScrollLoaner);
    }

    /**
     * Each arrow tap scrolls its strip by 250 pixels, negative for left. The scroll listeners gray
     * an arrow once its end of the strip is fully in view and darken it otherwise.
     */
    public void assignClickListners() {
        leftScrollCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custReportRecyclerView.smoothScrollBy(-250, 0);
            }
        });

        rightScrollCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custReportRecyclerView.smoothScrollBy(250, 0);
            }
        });

        leftScrollLoaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanerReportRecyclerView.smoothScrollBy(-250, 0);
            }
        });

        rightScrollLoaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanerReportRecyclerView.smoothScrollBy(250, 0);
            }
        });

        custReportRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position 0 fully visible means nothing lies further left, so the left arrow is
                // grayed.
                if (custLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    leftScrollCust.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    leftScrollCust.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
                // With 4 items, the last fully visible position 3 equals 4 - 1, so the right arrow
                // is grayed; if only position 2 is fully visible, it stays dark.
                if ((custLayoutManager.findLastCompletelyVisibleItemPosition() == (horizontalCustAdapter.getItemCount())-1)) {
                    rightScrollCust.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    rightScrollCust.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
            }
        });

        loanerReportRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loanerLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    leftScrollLoaner.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    leftScrollLoaner.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
                if ((loanerLayoutManager.findLastCompletelyVisibleItemPosition() == (horizontalLoanerAdapter.getItemCount())-1)) {
                    rightScrollLoaner.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    rightScrollLoaner.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch ( item.getItemId() ) {
            // The toolbar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Each side gets an adapter and hides its no-report text only when its inspection holder is
     * non-null; otherwise the strip stays empty and the message shows.
     */
    public void renderHotspots() {

        if(custVehData!=null) {
            generateUploadList(custVehData,true);
            horizontalCustAdapter = new HorizontalInspectionAdapter(uploadItemsList);
            custReportRecyclerView.setAdapter(horizontalCustAdapter);
            noVehicleReport.setVisibility(View.GONE);
        }


        if(loanerVehData!=null) {

            generateUploadList(loanerVehData, false);
            horizontalLoanerAdapter = new HorizontalInspectionAdapter(uploadLoanerItemsList);
            loanerReportRecyclerView.setAdapter(horizontalLoanerAdapter);
            noLoanerReport.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the customer or loaner item list from the stored WalkaroundData. Clearing first
     * keeps repeated calls from duplicating items. Index 0 is always the video, then one item per
     * attachment in attachmentMap order, so three hotspots give four items.
     */
    private void generateUploadList(InspectionUnitHolder unitHolder, boolean isCustomer) {

        List<UploadItemHolder> list;

        if (isCustomer) {
            uploadItemsList.clear();
            list = uploadItemsList;

        } else {

            uploadLoanerItemsList.clear();
            list = uploadLoanerItemsList;
        }

        //  Note : Will run once for the video part
        uploadItemHolder = new UploadItemHolder();
        uploadItemHolder.setUUID(unitHolder.getInspectionUUID());
        uploadItemHolder.setFileURL(unitHolder.getVideoUrl());
        uploadItemHolder.setType("Video");
        uploadItemHolder.setAwsVideoUrl(String.valueOf(unitHolder.getAwsVideoUrl()));

        Box<WalkaroundData> walkAroundDataBox = MyApplication.get(PdoInspectionReport.this).getBoxStore().boxFor(WalkaroundData.class);
        // The record is reloaded by id, and its own attachment and local-file relations are read
        // rather than the copies in the holder.
        WalkaroundData walkAroundData = walkAroundDataBox.get(unitHolder.getWalkAroundDataID());

        
        Iterator<LocalFileUrlDb> iterator = walkAroundData.localFileURl.iterator();
        LocalFileUrlDb localFileUrlDb;
        while(iterator.hasNext()){
            localFileUrlDb=iterator.next();
            // The video's local file is the entry whose hotspot UUID matches the inspection id,
            // ignoring case; if several match, the last one wins, and if none matches, the local
            // path stays unset.
            if(localFileUrlDb.getHotspotUUID().equalsIgnoreCase(walkAroundData.getActualInspectionID()!=null?walkAroundData.getActualInspectionID():walkAroundData.getOfflineInspectionID())){
                uploadItemHolder.setLocalFileUrl(localFileUrlDb.getLocalFileUrl());
            }
        }

        list.add(uploadItemHolder);

        for (VisualHotspotDb visualHotspotDb : walkAroundData.attachmentMap) {
            uploadItemHolder = new UploadItemHolder();
            uploadItemHolder.setUUID(visualHotspotDb.getHotspotUUID());
            uploadItemHolder.setFileURL(visualHotspotDb.getFileUrl());
            uploadItemHolder.setType(visualHotspotDb.getType());
            // A hotspot is linked to its local file by UUID, ignoring case, with the same
            // last-match-wins rule; with no match, the item has no local path.
            for(LocalFileUrlDb hotspotLocalFileUrlDb: walkAroundData.localFileURl){
                if(hotspotLocalFileUrlDb.getHotspotUUID().equalsIgnoreCase(visualHotspotDb.getHotspotUUID())){
                    uploadItemHolder.setLocalFileUrl(hotspotLocalFileUrlDb.getLocalFileUrl());
                }
            }

            // In the loaner case, list already refers to uploadLoanerItemsList, so both branches
            // append to the same list.
            if (isCustomer) {
                list.add(uploadItemHolder);

            } else {

                uploadLoanerItemsList.add(uploadItemHolder);
            }

        }
    }

    /**
     * Both cards show the same customer name; the address is set only when the destination is
     * non-null and non-empty, otherwise the layout's text stays.
     */
    public void renderCustomerDetails(){
        vehicleCustomerName.setText(getCustomerName());
        loanerCustomerName.setText(getCustomerName());
        if(!(pdoEvent.getdestinationAddress() == null || pdoEvent.getdestinationAddress().isEmpty())){
            vehicleCustAddress.setText(pdoEvent.getdestinationAddress());
            loanerCustAddress.setText(pdoEvent.getdestinationAddress());
        }
    }

    /**
     * Joins the first and last names. First "Ann" and last "Lee" give "Ann Lee"; "Ann" with a null
     * last name gives "Ann " with a trailing space; two empty strings give "". The no-customer
     * label is used only when both names are null.
     */
    public String getCustomerName(){
        String customerName = "";
        if(pdoEvent.getCustomerFirstName()!=null && !pdoEvent.getCustomerFirstName().isEmpty()){
            customerName = pdoEvent.getCustomerFirstName()+" ";
        }
        if(pdoEvent.getCustomerLastName()!= null){
            customerName += pdoEvent.getCustomerLastName()!=null && !pdoEvent.getCustomerLastName().isEmpty() ? pdoEvent.getCustomerLastName() : "";
        }
        customerName = (pdoEvent.getCustomerFirstName()!=null || pdoEvent.getCustomerLastName() != null) ? customerName : getResources().getString(R.string.pdo_noCustomerLabel);
        return customerName;
    }

    /**
     * A null path, for an item with no matched local file, does nothing. Type "Video", ignoring
     * case, opens as video/mp4 and every other type as image/jpeg; the two conditions exclude each
     * other, so exactly one viewer intent starts.
     */
    public void thumbnailClicked(String url, int position, String type) {
        if (url == null) {
            return;
        }
        if(type.equalsIgnoreCase("Video")) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(url);
            intent.setDataAndType(Uri.fromFile(file), "video/mp4");
            startActivity(intent);
        }
        if(!type.equalsIgnoreCase("Video")) {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(url);
            intent.setDataAndType(Uri.fromFile(file), "image/jpeg");
            startActivity(intent);
        }
    }

    /**
     * An inner class, so bound items can call the activity's thumbnailClicked. Each item shows a
     * thumbnail made from its local file and a type label.
     */
    public class HorizontalInspectionAdapter extends RecyclerView.Adapter<HorizontalInspectionAdapter.MyViewHolder> {
        List<UploadItemHolder> uploadList;

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView type;


            public MyViewHolder(View view) {
                super(view);
                thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                type = (TextView) view.findViewById(R.id.type);


            }
        }


        public HorizontalInspectionAdapter(List<UploadItemHolder> uploadList) {
            this.uploadList = uploadList;
        }

        @Override
        public HorizontalInspectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pdo_inspection_report_item, parent, false);

            return new HorizontalInspectionAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(HorizontalInspectionAdapter.MyViewHolder holder, final int position) {
            // Video items get a thumbnail made from the video file; every other type is decoded as
            // an image and cut to 384 by 512 pixels.
            UploadItemHolder uploadItemHolder = uploadList.get(position);
            if (uploadItemHolder.getType().equalsIgnoreCase("Video")) {
                holder.thumbnail.setImageBitmap(createVideoThumbnailFromPath(uploadItemHolder.getLocalFileUrl(), MediaStore.Video.Thumbnails.MINI_KIND));
                holder.type.setText("Video");
            } else if (!uploadItemHolder.getType().equalsIgnoreCase("Video")) {
                holder.thumbnail.setImageBitmap(createImageThumbnailFromBitmap(uploadItemHolder.getLocalFileUrl(), 384, 512));
                holder.type.setText(uploadItemHolder.getType());
            }
            // The click handler reads the item at the bind-time position, so it reflects the list
            // as it is when tapped.
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    thumbnailClicked(uploadList.get(position).getLocalFileUrl(), position, uploadList.get(position).getType());
                }
            });
        }

        @Override
        public int getItemCount() {
            return uploadList.size();
        }

        /**
         * A null path returns null without calling ThumbnailUtils, so the item shows no image;
         * MINI_KIND asks for the smaller of the platform's video thumbnail sizes.
         */
        public Bitmap createVideoThumbnailFromPath(String filePath, int kind) {
            if (filePath == null) {
                return null;
            }
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
            return bitmap;
        }

        /**
         * The string argument is a file path. The whole file is decoded, then extractThumbnail
         * scales it and crops the center to the requested width and height.
         */
        public Bitmap createImageThumbnailFromBitmap(String bitmap, int width, int height) {
            Bitmap mainBitmap = BitmapFactory.decodeFile(bitmap);
            return ThumbnailUtils.extractThumbnail(mainBitmap, width, height);
        }

    }

}
