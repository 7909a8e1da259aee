/*
 * Shows a read-only inspection report for up to two vehicles of one pickup/dropoff trip, a
 * customer vehicle and a loaner, each in its own horizontal strip of thumbnails. onCreate reads
 * two WalkaroundData ids and the trip event from the Intent, loads each stored inspection from
 * ObjectBox into an InspectionUnitHolder, and then flattens it into a list of UploadItemHolder
 * entries: one video entry followed by one entry per hotspot attachment, each given a local file
 * path matched by UUID. The lists feed HorizontalInspectionAdapter, whose thumbnails open the
 * local file in an external viewer. Arrow buttons scroll each strip, and their tint is updated on
 * scroll to show whether the strip is at its start or end.
 */
package com.belmebex.android.pickupDropoff.v3;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.objectbox.Box;

public class PdoInspectionReportV3 extends AppCompatActivity {
    /**
     * field to hold {@link RecyclerView} for vehicle
     */
    private RecyclerView custReportRecyclerView;
    /**
     * Horizontal strip for the loaner vehicle. It stays without an adapter when no loaner
     * inspection id was passed.
     */
    private RecyclerView loanerReportRecyclerView;

    private LinearLayoutManager custLayoutManager;
    private LinearLayoutManager loanerLayoutManager;
    /**
     * Each adapter is created only in renderHotspots, and only when the matching unit has data.
     * The scroll listeners read it later to find the last item index.
     */
    private HorizontalInspectionAdapter horizontalCustAdapter, horizontalLoanerAdapter;
    /**
     * dati
     */
    private List<UploadItemHolder>uploadItemsList = new ArrayList<>();
    /**
     * Both lists are handed to the adapters by reference, so generateUploadList clears and refills
     * them in place rather than replacing them.
     */
    private List<UploadItemHolder>uploadLoanerItemsList = new ArrayList<>();
    /**
     * A scratch holder that generateUploadList reassigns for each entry it builds. It keeps no
     * meaning between calls.
     */
    private UploadItemHolder uploadItemHolder;
    private InspectionUnitHolder custVehData, loanerVehData;
    /**
     * fields hold views in layout
     */
    private TextView vehicleCustomerName, loanerCustomerName;
    private TextView vehicleCustAddress, loanerCustAddress;
    private TextView noVehicleReport, noLoanerReport;
    private ImageButton leftScrollCust, rightScrollCust, leftScrollLoaner, rightScrollLoaner;

    private PickupDeliveryTripEvent pdoEvent;

    private JSONObject attMap;
    private JSONObject localUri;
    private JSONObject obj;
    private String fileUrl;
    private String type;
    /**
     * Row ids of the stored WalkaroundData for each unit, or -1 when the Intent carried no such
     * extra.
     */
    private long custInspectionID, loanerInspectionID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_inspection_report);
        Toolbar toolbar = findViewById(R.id.pdo_inspection_report_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("INSPECTION REPORT");
        // -1 is the default when the extra is absent. The loaders below treat it as "no
        // inspection" and return null.
        custInspectionID = getIntent().getLongExtra("custInspectionID", -1);
        loanerInspectionID = getIntent().getLongExtra("loanerInspectionID", -1);
        custVehData = getCustomerInspectiondata(custInspectionID);
        loanerVehData = getLoanerInspectionData(loanerInspectionID);
        // pdoEvent must be present in the Intent. renderCustomerDetails and getCustomerName
        // dereference it without a null check, so it has to be read before they run.
        pdoEvent = (PickupDeliveryTripEvent) getIntent().getSerializableExtra("pdoEvent");
        // The view fields must be bound before the layout managers, adapters and listeners below
        // touch them.
        assignViews();
        custLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        loanerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        custReportRecyclerView.setLayoutManager(custLayoutManager);
        loanerReportRecyclerView.setLayoutManager(loanerLayoutManager);
        renderCustomerDetails();
        renderHotspots();
        // The listeners read the adapters and layout managers only when a click or scroll happens,
        // so they are registered after renderHotspots has created the adapters.
        assignClickListners();
        //to pass local file
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    /**
     * @param inspectionId
     * builds an InspectionUnitHolder from the stored WalkaroundData for the Customer unit
     *
     */
    private InspectionUnitHolder getCustomerInspectiondata(Long inspectionId){
        // The Long parameter is unboxed for the comparison, so -1 from getLongExtra means no
        // inspection and the method returns null.
        if (inspectionId != -1) {
            InspectionUnitHolder custVehicleData = new InspectionUnitHolder();
            Box<WalkaroundData> walkAroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
            // Box.get returns null when no row has this id. The id is expected to name an existing
            // WalkaroundData, because the following lines call methods on the result.
            WalkaroundData walkAroundData = walkAroundDataBox.get(inspectionId);
            custVehicleData.setWalkAroundDataID(inspectionId);
            InspectionUnitHolder unitHolder = new InspectionUnitHolder();
            unitHolder.setWalkAroundDataID(walkAroundData.getId());
            // The server-assigned inspection id is preferred. The offline id is used only while
            // the actual id is still null.
            unitHolder.setInspectionUUID(walkAroundData.getActualInspectionID() != null ? walkAroundData.getActualInspectionID() : walkAroundData.getOfflineInspectionID());
            unitHolder.setInspectionType("Customer Vehicle");
            // visualHotspotMetaDataDb is an ObjectBox ToOne relation, and getTarget loads the
            // related metadata row that supplies the name and both video URLs.
            unitHolder.setCustomerName(walkAroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
            unitHolder.setVideoUrl(walkAroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
            unitHolder.setAttachmentMap(walkAroundData.attachmentMap);
            unitHolder.setUuidToAwsID(walkAroundData.uuidToAwsID);
            unitHolder.setLocalFilesUrl(walkAroundData.localFileURl);
            unitHolder.setAwsVideoUrl(walkAroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
            return unitHolder;
        }
        return null;
    }

    /**
     * @param inspectionId
     * builds an InspectionUnitHolder from the stored WalkaroundData for the Loaner unit
     *
     */
    private InspectionUnitHolder getLoanerInspectionData(Long inspectionId){
        // This builds the same holder as getCustomerInspectiondata. Only the inspection type label
        // differs.
        if (inspectionId != -1){
            InspectionUnitHolder loanerVehicleData = new InspectionUnitHolder();
            Box<WalkaroundData> walkAroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
            WalkaroundData walkAroundData = walkAroundDataBox.get(inspectionId);
            loanerVehicleData.setWalkAroundDataID(custInspectionID);
            InspectionUnitHolder unitHolder = new InspectionUnitHolder();
            unitHolder.setWalkAroundDataID(walkAroundData.getId());
            unitHolder.setInspectionUUID(walkAroundData.getActualInspectionID() != null ? walkAroundData.getActualInspectionID() : walkAroundData.getOfflineInspectionID());
            unitHolder.setInspectionType("Loaner Vehicle");
            unitHolder.setCustomerName(walkAroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
            unitHolder.setVideoUrl(walkAroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
            unitHolder.setAttachmentMap(walkAroundData.attachmentMap);
            unitHolder.setUuidToAwsID(walkAroundData.uuidToAwsID);
            unitHolder.setLocalFilesUrl(walkAroundData.localFileURl);
            unitHolder.setAwsVideoUrl(walkAroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
            return unitHolder;
        }
        return null;
    }

    /**
     * Binds every view field from activity_pickup_inspection_report. It is called once from
     * onCreate, after setContentView.
     */
    public void assignViews(){
        vehicleCustomerName = findViewById(R.id.vehicleCustomerName);
        loanerCustomerName = findViewById(R.id.loanerCustomerName);
        vehicleCustAddress = findViewById(R.id.vehicleCustAddress);
        loanerCustAddress = findViewById(R.id.loanerCustAddress);
        custReportRecyclerView = findViewById(R.id.custReportRecyclerView);
        loanerReportRecyclerView = findViewById(R.id.loanerReportRecyclerView);
        noVehicleReport = findViewById(R.id.noVehicleReport);
        noLoanerReport = findViewById(R.id.noLoanerReport);
        leftScrollCust = findViewById(R.id.leftScrollCust);
        rightScrollCust = findViewById(R.id.rightScrollCust);
        leftScrollLoaner = findViewById(R.id.leftScrollLoaner);
        rightScrollLoaner = findViewById(R.id.rightScrollLoaner);
    }

    public void assignClickListners(){
        leftScrollCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each arrow tap scrolls the strip 250 pixels left; the positive value on the next
                // button scrolls it right.
                custReportRecyclerView.smoothScrollBy(-250, 0);
            }
        });
        rightScrollCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                custReportRecyclerView.smoothScrollBy(250, 0);
            }
        });
        leftScrollLoaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loanerReportRecyclerView.smoothScrollBy(-250, 0);
            }
        });
        rightScrollLoaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loanerReportRecyclerView.smoothScrollBy(250, 0);
            }
        });

        // On each scroll the left arrow turns grayText when item 0 is fully visible and lightBlack
        // otherwise. For example, with three thumbnails that all fit on screen, first is 0 and
        // last is 2, which equals getItemCount() - 1, so both arrows turn gray.
        custReportRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (custLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                    leftScrollCust.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    leftScrollCust.setColorFilter(getResources().getColor(R.color.lightBlack));
                }

                // The list always holds at least the video entry, so getItemCount() - 1 is at
                // least 0. It never matches the -1 that the layout manager returns when no item is
                // fully visible.
                if (custLayoutManager.findLastCompletelyVisibleItemPosition() == horizontalCustAdapter.getItemCount() - 1){
                    rightScrollCust.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    rightScrollCust.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
            }
        });

        // Mirrors the customer listener for the loaner strip, using its own layout manager and
        // adapter.
        loanerReportRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loanerLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                    leftScrollLoaner.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    leftScrollLoaner.setColorFilter(getResources().getColor(R.color.lightBlack));
                }

                if (loanerLayoutManager.findLastCompletelyVisibleItemPosition() == horizontalLoanerAdapter.getItemCount() - 1){
                    rightScrollLoaner.setColorFilter(getResources().getColor(R.color.grayText));
                } else {
                    rightScrollLoaner.setColorFilter(getResources().getColor(R.color.lightBlack));
                }
            }
        });

    }

    /**
     * A unit with no data keeps its "no report" label visible and gets no adapter. A unit with
     * data gets a filled list, a new adapter and a hidden label.
     */
    public void renderHotspots(){
        if (custVehData != null){
            generateUploadList(custVehData,true);
            horizontalCustAdapter = new HorizontalInspectionAdapter(uploadItemsList);
            custReportRecyclerView.setAdapter(horizontalCustAdapter);
            noVehicleReport.setVisibility(View.GONE);
        }
        if (loanerVehData != null){
            generateUploadList(loanerVehData, false);
            horizontalLoanerAdapter = new HorizontalInspectionAdapter(uploadLoanerItemsList);
            loanerReportRecyclerView.setAdapter(horizontalLoanerAdapter);
            noLoanerReport.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the customer or loaner list chosen by the flag. The first entry is always the
     * inspection video, followed by one entry per VisualHotspotDb in attachmentMap, in stored
     * order. The WalkaroundData is read again from the box by the holder's id instead of using the
     * holder's own attachment and file lists.
     */
    private void generateUploadList(InspectionUnitHolder data, boolean isCustomerVehicle){
        if (isCustomerVehicle){
            // The list is cleared first, so calling this again does not duplicate entries.
            uploadItemsList.clear();
        } else {
            uploadLoanerItemsList.clear();
        }
        uploadItemHolder = new UploadItemHolder();
        uploadItemHolder.setUUID(data.getInspectionUUID());
        uploadItemHolder.setFileURL(data.getVideoUrl());
        uploadItemHolder.setType("Video");
        uploadItemHolder.setAwsVideoUrl(String.valueOf(data.getAwsVideoUrl()));

        // setting local url
        Box<WalkaroundData> walkAroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
        WalkaroundData walkAroundData = walkAroundDataBox.get(data.getWalkAroundDataID());
        // The video's local file is found by matching a LocalFileUrlDb whose hotspot UUID equals
        // the inspection UUID, compared case-insensitively. The loop does not break, so when
        // several rows match, the last one wins. When none match, the local URL stays unset and
        // the thumbnail code receives null.
        for (LocalFileUrlDb localFileUrlDb : walkAroundData.localFileURl) {
            if (localFileUrlDb.getHotspotUUID().equalsIgnoreCase(walkAroundData.getActualInspectionID() != null ? walkAroundData.getActualInspectionID() : walkAroundData.getOfflineInspectionID())) {
                uploadItemHolder.setLocalFileUrl(localFileUrlDb.getLocalFileUrl());
            }
        }
        if (isCustomerVehicle){
            uploadItemsList.add(uploadItemHolder);
        } else {
            uploadLoanerItemsList.add(uploadItemHolder);
        }

        // Each attachment becomes a new holder whose type comes from the hotspot. Any type other
        // than "Video" is later rendered and opened as an image.
        for (VisualHotspotDb visualHotspotDb : walkAroundData.attachmentMap){
            uploadItemHolder = new UploadItemHolder();

            uploadItemHolder.setUUID(visualHotspotDb.getHotspotUUID());
            uploadItemHolder.setFileURL(visualHotspotDb.getFileUrl());
            uploadItemHolder.setType(visualHotspotDb.getType());

            // The local path is matched by hotspot UUID, ignoring case, with the last match
            // winning, the same as for the video.
            for (LocalFileUrlDb localFileUrlDb : walkAroundData.localFileURl){
                if (localFileUrlDb.getHotspotUUID().equalsIgnoreCase(visualHotspotDb.getHotspotUUID())){
                    uploadItemHolder.setLocalFileUrl(localFileUrlDb.getLocalFileUrl());
                }
            }
            if (isCustomerVehicle){
                uploadItemsList.add(uploadItemHolder);
            } else {
                uploadLoanerItemsList.add(uploadItemHolder);
            }
        }
    }

    /**
     * Both cards show the same name and address because both units belong to the one trip event.
     */
    public void renderCustomerDetails(){
        vehicleCustomerName.setText(getCustomerName());
        loanerCustomerName.setText(getCustomerName());
        // The address is set only when non-null and non-empty. Otherwise the TextViews keep
        // whatever text the layout gives them.
        if (pdoEvent.getDestinationAddress() != null && !pdoEvent.getDestinationAddress().isEmpty()){
            vehicleCustAddress.setText(pdoEvent.getDestinationAddress());
            loanerCustAddress.setText(pdoEvent.getDestinationAddress());
        }

    }

    /**
     * Joins first and last name with a space. First "X" with last null gives "X " with a trailing
     * space, first null with last "Y" gives "Y", and both empty gives "". Only when both are null
     * does it return the pdo_noCustomerLabel string.
     */
    public String getCustomerName(){
        String name = "";
        if (pdoEvent.getCustomerFirstName() != null && !pdoEvent.getCustomerFirstName().isEmpty()){
            name = pdoEvent.getCustomerFirstName() + " ";
        }
        if (pdoEvent.getCustomerLastName() != null){
            name += pdoEvent.getCustomerLastName() != null && !pdoEvent.getCustomerLastName().isEmpty() ? pdoEvent.getCustomerLastName() : "";
        }
        if (pdoEvent.getCustomerFirstName() == null && pdoEvent.getCustomerLastName() == null){
            name = getResources().getString(R.string.pdo_noCustomerLabel);
        }
        return name;
    }

    /**
     * Declared as an inner, non-static class so that its click handler can call the activity's
     * thumbnailClicked.
     */
    public class HorizontalInspectionAdapter extends RecyclerView.Adapter<HorizontalInspectionAdapter.MyViewHolder>{
        List<UploadItemHolder> uploadList;

        public class MyViewHolder extends RecyclerView.ViewHolder{
            public ImageView thumbnail;
            public TextView type;

            public MyViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.thumbnail);
                type = view.findViewById(R.id.type);
            }
        }

        /**
         * Stores the caller's list reference, so the list and adapter share one list.
         */
        public HorizontalInspectionAdapter(List<UploadItemHolder> uploadItemHolders) { uploadList = uploadItemHolders; }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pdo_inspection_report_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull PdoInspectionReportV3.HorizontalInspectionAdapter.MyViewHolder holder, int position) {
            final UploadItemHolder item = uploadList.get(position);
            // Type matching ignores case. An entry of type "Video" gets a MINI_KIND video frame
            // from its local path; every other type is decoded as an image file and center-cropped
            // to 384 by 512 by extractThumbnail.
            if (item.getType().equalsIgnoreCase("Video")) {
                holder.thumbnail.setImageBitmap(createVideoThumbnailFromPath(item.getLocalFileUrl(), MediaStore.Images.Thumbnails.MINI_KIND));
                holder.type.setText("Video");
            } else if (!item.getType().equalsIgnoreCase("Video")) {
                holder.thumbnail.setImageBitmap(createImageThumbnailFromBitmap(item.getLocalFileUrl(), 384, 512));
                holder.type.setText(item.getType());
            }
            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener captures the bind position and reads the entry from the list
                    // when clicked. It passes that entry's local path and type, so the same
                    // routing by "Video" decides the viewer.
                    thumbnailClicked(uploadList.get(position).getLocalFileUrl(), position, uploadList.get(position).getType());
                }
            });
        }

        @Override
        public int getItemCount() {
            return uploadList.size();
        }

        public Bitmap createVideoThumbnailFromPath(String filePath, int kind) {
            // A null path returns null before reaching ThumbnailUtils, and setImageBitmap(null)
            // leaves the thumbnail empty.
            if (filePath == null) {
                return null;
            }
            return ThumbnailUtils.createVideoThumbnail(filePath, kind);
        }

        public Bitmap createImageThumbnailFromBitmap(String filePath, int width, int height){
            // decodeFile returns null for a missing or undecodable file, and extractThumbnail
            // returns null for a null source, so the ImageView is then left empty.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            return ThumbnailUtils.extractThumbnail(bitmap, width, height);
        }
    }

    /**
     * opens the local file in an external viewer
     */
    public void thumbnailClicked(String localUrl, int position, String type) {
        if (localUrl == null) {
            return;
        }
        if (type.equalsIgnoreCase("Video")){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(localUrl));
            intent.setDataAndType(uri, "video/mp4");
            startActivity(intent);
        }
        if (!type.equalsIgnoreCase("Video")){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(new File(localUrl));
            intent.setDataAndType(uri, "image/jpeg");
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
