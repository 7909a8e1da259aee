/*
 * Records one vehicle walkaround on the legacy Camera API and turns it into a stored offline
 * inspection. onResume opens the preview on the TextureView, and the record button drives a
 * MediaRecorder that uses that camera. While recording, the capture button takes a still, and the
 * defect list and comment panel turn it into a hotspot in the shared InspectionMedia. Stopping, by
 * the button or by onPause, runs finishInspection: it fills a WalkaroundData record, hands it with
 * the media to queueInspection for S3 transfers and ObjectBox storage, asks WalkaroundProcessor to
 * sync, and finishes the activity. The static helpers read only their parameters and the
 * application singleton, and hotspots must be added before queueInspection reads the maps.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.databinding.FragmentCameraRecorderBinding;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb_;
import com.belmebex.android.model.Coordinate;
import com.belmebex.android.model.HotspotAwsMetaData;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VisualHotspot;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.HasAuthority;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.WalkaroundObjectBoxConverter;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Records a walkaround video with the camera, lets the user mark hotspots (a photo with a defect
 * type and an optional comment) while recording, and on stop queues the video and hotspots for
 * upload as one offline inspection, which WalkaroundProcessor then submits.
 */
public class CameraRecorderV3 extends Fragment implements View.OnClickListener {

    /**
     * Filled by inject() during onCreateView, before any other callback in this class runs.
     */
    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    /**
     * Created in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    protected FragmentCameraRecorderBinding binding;
    /**
     * Opened lazily by openCamera, unlocked for MediaRecorder while recording, relocked by
     * releaseRecorder and released and nulled in onPause.
     */
    private Camera camera;
    private MediaRecorder mediaRecorder;
    /**
     * True only between a successful mediaRecorder.start() and stopRecording; it gates
     * captureHotspot, the record button toggle and the stop in onPause.
     */
    private boolean isRecording = false;
    /**
     * Last flash mode asked for by toggleTorch: true means FLASH_MODE_TORCH was requested.
     */
    private boolean torchOn = false;
    /**
     * Named after offlineInspectionID, so every recording made by one view instance writes the
     * same path.
     */
    protected File videoFile;
    /**
     * ISO timestamp taken when recording starts, stored as the record's check-in time.
     */
    protected String checkInDateTime;
    /**
     * Names the video, prefixes each photo's file name and keys the video in localFileURl;
     * queueInspection tells the video entry from the hotspot entries by comparing keys with this
     * id.
     */
    protected String offlineInspectionID;
    /**
     * Collects the hotspots of the whole recording; finishInspection fills its video fields and
     * passes it to queueInspection.
     */
    protected InspectionMedia visualHotspotMetadata;
    /**
     * Incremented before use, so hotspots are numbered from 1; the number goes into the upload
     * metadata as hotspot_info.
     */
    private int hotspotCounter = 0;
    /**
     * Photo waiting for a defect type: set by the picture callback, and cleared by addHotspot or
     * by the close button, which also deletes the file.
     */
    private File hotspotImage;
    /**
     * Seconds into the recording at the moment capture was pressed, not when the JPEG arrived.
     */
    private double hotspotPosition;
    /**
     * Defect label picked from the list; read when the comment is confirmed.
     */
    private String hotspotType;

    /**
     * Read from the intent: skipCustomer drops the customer from the record, inspectLoaner changes
     * the inspection type and rules out a technician inspection, and fromPdo makes done() return a
     * result.
     */
    protected boolean skipCustomer, inspectLoaner, fromPdo;
    protected MatchingCustomer matchingCustomer;
    protected Vehicle vehicle;
    /**
     * A null dealerUUID makes keyPrefix, bucketName and queueInspection use the session dealer
     * instead of looking up a dealer associate.
     */
    protected String mileage, hangTag, dealerUUID, inspectionByUuid;

    /**
     * Takes no arguments; every input comes from the host activity's intent in onCreateView.
     */
    public static CameraRecorderV3 newInstance() {
        return new CameraRecorderV3();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCameraRecorderBinding.inflate(inflater, container, false);
        // Runs before anything uses the injected service.
        inject();
        // Reads the host activity's intent, so the fragment must already be attached.
        Intent intent = getActivity().getIntent();
        skipCustomer = intent.getBooleanExtra("skipCustomer", false);
        inspectLoaner = intent.getBooleanExtra("inspectLoaner", false);
        fromPdo = intent.getBooleanExtra("fromPdo", false);
        matchingCustomer = (MatchingCustomer) intent.getSerializableExtra("matchingCustomer");
        vehicle = (Vehicle) intent.getSerializableExtra("vehicleIdentifier");
        mileage = intent.getStringExtra("mileage");
        hangTag = intent.getStringExtra("hangTag");
        dealerUUID = intent.getStringExtra("dealerUUID");
        inspectionByUuid = intent.getStringExtra("inspectionByUuid");

        // A fresh id for each view creation, of the form "offlineInspection_" followed by a random
        // UUID.
        offlineInspectionID = "offlineInspection_" + UUID.randomUUID();
        // Runs after the extras are read because getCustomerName depends on matchingCustomer and
        // skipCustomer.
        visualHotspotMetadata = newMetadata(inspectLoaner ? "Loaner Vehicle" : "Customer Vehicle", getCustomerName());

        binding.video.setOnClickListener(this);
        binding.captureImageBtn.setOnClickListener(this);
        binding.flashBtn.setOnClickListener(this);
        binding.closeDefectHolderBtn.setOnClickListener(this);
        binding.commentDoneBtn.setOnClickListener(this);
        // The array is indexed by button position, so it needs at least ten entries; fewer throw
        // ArrayIndexOutOfBoundsException and any extra entries are ignored.
        String[] defectTypes = getResources().getStringArray(R.array.walkaround_defect_types);
        Button[] defectButtons = {binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5,
                binding.btn6, binding.btn7, binding.btn8, binding.btn9, binding.btn10};
        for (int i = 0; i < defectButtons.length; i++) {
            // A final copy for the anonymous listener, so each button reports its own label.
            final String type = defectTypes[i];
            defectButtons[i].setText(type);
            defectButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDefectPicked(type);
                }
            });
        }
        // Starting state: every overlay panel hidden.
        binding.btn1pseudo.setVisibility(View.GONE);
        binding.defectListHolder.setVisibility(View.GONE);
        binding.commentHolder.setVisibility(View.GONE);
        binding.processLayout.setVisibility(View.GONE);
        // Photos make sense only against a running video, so capture stays off until
        // startRecording succeeds.
        binding.captureImageBtn.setEnabled(false);
        return binding.getRoot();
    }

    protected void inject() {
        MyApplication.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the view kept its surface, for example on resume after a pause, the preview opens
        // at once; otherwise it waits for the surface callback.
        if (binding.texture.isAvailable()) {
            openCamera(binding.texture.getSurfaceTexture());
        } else {
            binding.texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen while recording stops the recording and keeps what was recorded.
        if (isRecording) {
            stopRecording();
        }
        // Runs after stopRecording because releaseRecorder relocks the camera, which needs it
        // still open.
        releaseCamera();
        super.onPause();
    }

    private void openCamera(SurfaceTexture surfaceTexture) {
        try {
            // Reuses an open camera; Camera.open() with no id opens the first back-facing camera.
            if (camera == null) {
                camera = Camera.open();
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size != null) {
                // Height is passed first, so a 1280x720 preview gives the view an aspect of 720 by
                // 1280.
                binding.texture.setAspectRatio(size.height, size.width);
            }
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (Exception e) {
            Timber.e(e);
            Toast.makeText(getActivity(), "Unable to open the camera", Toast.LENGTH_SHORT).show();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The ten defect buttons have their own listeners, so only these five views reach this
        // dispatch.
        int id = v.getId();
        if (id == R.id.video) {
            if (isRecording) {
                stopRecording();
            } else {
                startRecording();
            }
        } else if (id == R.id.captureImageBtn) {
            captureHotspot();
        } else if (id == R.id.flashBtn) {
            toggleTorch();
        } else if (id == R.id.closeDefectHolderBtn) {
            // Closing the list drops the photo without a hotspot.
            binding.defectListHolder.setVisibility(View.GONE);
            if (hotspotImage != null) {
                hotspotImage.delete();
                hotspotImage = null;
            }
        } else if (id == R.id.commentDoneBtn) {
            binding.commentHolder.setVisibility(View.GONE);
            // The private addHotspot ignores a null image, so a photo whose write failed produces
            // no hotspot.
            addHotspot(hotspotImage, hotspotType, binding.commentBox.getText().toString(), hotspotPosition);
            // Cleared so the next hotspot starts with an empty comment.
            binding.commentBox.getText().clear();
        }
    }

    private void startRecording() {
        // Retries the camera, for example after an earlier open failure; if it fails again,
        // camera.unlock() below throws and the catch reports it.
        if (camera == null) {
            openCamera(binding.texture.getSurfaceTexture());
        }
        try {
            videoFile = new File(CameraXRecorder.Companion.getOutputDirectory(getActivity()), offlineInspectionID + ".mp4");
            // MediaRecorder can take over the camera only after unlock(); releaseRecorder locks it
            // again.
            camera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            // Audio is recorded when there is no dealer UUID, or when that dealer associate lacks
            // VEHICLE_WALKAROUND_MUTE; with a null UUID no lookup happens.
            boolean recordAudio = dealerUUID == null || !GeneralUtils.Companion.hasAuthority(HasAuthority.VEHICLE_WALKAROUND_MUTE, GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID).authorities);
            // Audio source and audio encoder use the same flag, so the recorder gets both of them
            // or neither.
            if (recordAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // MediaRecorder needs its sources set before the output format, and the file, encoders
            // and size after it but before prepare().
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
            // 3,000,000 bit/s at 30 fps and 1280x720; fillRecord stores the same 1280 by 720 as
            // the snapshot size.
            mediaRecorder.setVideoEncodingBitRate(3000000);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoSize(1280, 720);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Set only after start() succeeds, so a failed start leaves the fragment idle.
            isRecording = true;
            checkInDateTime = DateUtils.getISODate(new Date());
            // Chronometer base is now, so elapsedSeconds counts from the start of recording; 4,500
            // ms later it returns 4.5.
            binding.chronometer.setBase(SystemClock.elapsedRealtime());
            binding.chronometer.start();
            binding.captureImageBtn.setEnabled(true);
            binding.video.setSelected(true);
        } catch (Exception e) {
            Timber.e(e);
            // Also relocks the camera that was unlocked above.
            releaseRecorder();
            Toast.makeText(getActivity(), "Unable to start recording", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        // Cleared first so the fragment counts as stopped even if stop() fails below.
        isRecording = false;
        binding.chronometer.stop();
        binding.captureImageBtn.setEnabled(false);
        try {
            // MediaRecorder.stop() throws a RuntimeException when no valid data was recorded, for
            // example when stopped right after starting, and the file is then unusable.
            mediaRecorder.stop();
        } catch (Exception e) {
            Timber.e(e);
            releaseRecorder();
            videoFile.delete();
            binding.video.setSelected(false);
            Toast.makeText(getActivity(), "Unable to save the recording", Toast.LENGTH_SHORT).show();
            // No inspection is built for this attempt.
            return;
        }
        // The recorder is released before finishInspection reads the finished file's duration.
        releaseRecorder();
        // Shows the processing overlay while the record is built; done() then finishes the
        // activity.
        binding.processLayout.setVisibility(View.VISIBLE);
        finishInspection();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            // Released and nulled so a second call does nothing.
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (camera != null) {
            // Gives the camera back to this process after MediaRecorder used it.
            camera.lock();
        }
    }

    private void toggleTorch() {
        if (camera == null) return;
        try {
            // Read, change and write back the parameters, as the Camera API requires.
            Camera.Parameters parameters = camera.getParameters();
            torchOn = !torchOn;
            parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (Exception e) {
            // A failure, for example on a device without flash, is only logged.
            Timber.i(e);
        }
    }

    /**
     * Takes a photo while recording; the defect list then asks for its type.
     */
    private void captureHotspot() {
        if (!isRecording || camera == null) return;
        // Position taken on the button press, before the asynchronous picture arrives.
        hotspotPosition = elapsedSeconds();
        // No shutter or raw callback; only the JPEG callback is used.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera cam) {
                // File named inspection id, underscore, current millis, ".jpg", in the video's
                // directory; addHotspot uses this name in the photo's S3 key.
                hotspotImage = new File(CameraXRecorder.Companion.getOutputDirectory(getActivity()), offlineInspectionID + "_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(hotspotImage)) {
                    out.write(data);
                } catch (Exception e) {
                    Timber.e(e);
                    // On a failed write, no defect list is shown and nothing is stored.
                    hotspotImage = null;
                    return;
                }
                try {
                    // Taking a picture stops the preview on this API, so it is started again.
                    cam.startPreview();
                } catch (Exception e) {
                    Timber.i(e);
                }
                // The list appears only once the file is saved; closing it deletes the file.
                binding.defectListHolder.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Picking a type only opens the comment panel; the hotspot is stored when the comment is
     * confirmed.
     */
    private void onDefectPicked(String type) {
        binding.defectListHolder.setVisibility(View.GONE);
        hotspotType = type;
        binding.commentLabel.setText(type);
        binding.commentHolder.setVisibility(View.VISIBLE);
    }

    private void addHotspot(File image, String type, String comment, double positionInSec) {
        // Guards against a comment confirmed without a saved photo.
        if (image == null) return;
        hotspotCounter++;
        // Prefix and bucket are looked up again from the dealer's setup options for each hotspot.
        addHotspot(visualHotspotMetadata, image, type, comment, positionInSec, hotspotCounter, keyPrefix(dealerUUID), bucketName(dealerUUID), offlineInspectionID);
        // Cleared so a later close cannot delete the file of a stored hotspot.
        hotspotImage = null;
    }

    private double elapsedSeconds() {
        // Divides by 1000.0 to keep fractions: 12,340 ms gives 12.34 seconds.
        return (SystemClock.elapsedRealtime() - binding.chronometer.getBase()) / 1000.0;
    }

    /**
     * Builds the offline record for the finished recording, queues its uploads and starts the
     * submission. From a pickup/delivery trip the offline id and the vehicle go back as the result.
     */
    protected void finishInspection() {
        // Computed once so the video key, the video URL and the record's bucket agree.
        String bucket = bucketName(dealerUUID);
        String prefix = keyPrefix(dealerUUID);
        WalkaroundData walkaroundData = new WalkaroundData();
        fillRecord(walkaroundData, bucket, prefix);
        // May be null; it serves as the advisor only when no inspector is found.
        DealerAssociateLiteMobileDb dA = GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID);
        walkaroundData.setDealerUUID(dealerUUID);
        // A null or empty inspectionByUuid skips the query; otherwise the first stored user whose
        // associate UUID matches, ignoring case, becomes the inspector.
        WalkaroundUserDb inspector = inspectionByUuid == null || inspectionByUuid.isEmpty() ? null
                : MyApplication.getInstance().getBoxStore().boxFor(WalkaroundUserDb.class).query()
                .equal(WalkaroundUserDb_.dealerAssociateUuid, inspectionByUuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if (inspector != null) {
            walkaroundData.setAdvisorFname(inspector.getFname());
            walkaroundData.setAdvisorLname(inspector.getLname());
            // A loaner inspection is never a technician inspection; otherwise the inspector's own
            // flag decides.
            walkaroundData.setTechnicianInspection(!inspectLoaner && inspector.isTechnician());
        } else if (dA != null) {
            walkaroundData.setAdvisorFname(dA.getfName());
            walkaroundData.setAdvisorLname(dA.getlName());
            // Without an inspector, the WALKAROUND_TECHNICIAN authority of the dealer associate
            // decides.
            walkaroundData.setTechnicianInspection(!inspectLoaner && GeneralUtils.Companion.hasAuthority(HasAuthority.WALKAROUND_TECHNICIAN, dA.authorities));
        }
        // Stores the record and starts the uploads before the sync below, which reads the stored
        // records.
        queueInspection(walkaroundData, visualHotspotMetadata, bucket, dealerUUID);
        try {
            // A sync failure is only logged; the record stays in the box.
            new WalkaroundProcessor().syncOfflineInspections(MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class));
        } catch (Exception e) {
            Timber.i(e);
        }
        // Runs whether or not the sync succeeded.
        done();
    }

    /**
     * The fields every recorder stores the same way.
     */
    protected void fillRecord(WalkaroundData walkaroundData, String bucket, String prefix) {
        // With prefix "p/" this gives
        // "p/inspection/offlineInspection_<uuid>/offlineInspection_<uuid>.mp4"; queueInspection
        // recovers the prefix by cutting this key at "inspection/", so that segment must stay.
        String videoKey = prefix + "inspection/" + offlineInspectionID + "/" + videoFile.getName();
        visualHotspotMetadata.metaData.setVideoUrl(videoFile.getAbsolutePath());
        visualHotspotMetadata.metaData.setAwsVideoUrl(videoKey);
        // Keying the video by the inspection id is what marks it as the video in queueInspection.
        visualHotspotMetadata.localFileURl.put(offlineInspectionID, videoFile.getAbsolutePath());
        walkaroundData.setOfflineInspectionID(offlineInspectionID);
        walkaroundData.setCheckInDateTime(checkInDateTime);
        // Public URL: the bucket's base URL, a slash, then the key.
        walkaroundData.setCheckInVideoUrl(AWSUtils.Companion.getAWSBaseUrl(bucket) + "/" + videoKey);
        double duration = 0;
        try {
            // A failed read or a duration of 0 falls back to elapsedSeconds, which still counts
            // from the recording's start because stopping the chronometer leaves its base
            // unchanged.
            duration = CameraXUtils.Companion.getVideoDurationInSec(videoFile.getAbsolutePath());
        } catch (Exception e) {
            Timber.i(e);
        }
        walkaroundData.setCheckInVideoDurationInSec(duration > 0 ? duration : elapsedSeconds());
        // Fixed to the size the recorder was set to.
        walkaroundData.setSnapshotWidth(1280L);
        walkaroundData.setSnapshotHeight(720L);
        // Missing extras are stored as empty strings.
        walkaroundData.setMileage(mileage != null ? mileage : "");
        walkaroundData.setHangTag(hangTag != null ? hangTag : "");
        walkaroundData.setInspectLoaner(inspectLoaner);
        walkaroundData.setBucketName(bucket);
        // Same customer rule as getCustomerName; otherwise the customer UUID is stored as "".
        if (matchingCustomer != null && matchingCustomer.getCustomer() != null && !skipCustomer) {
            walkaroundData.setCustomerUUID(matchingCustomer.getCustomer().getCustomerId());
            walkaroundData.setCustomerFname(matchingCustomer.getCustomer().getFirstName());
            walkaroundData.setCustomerLname(matchingCustomer.getCustomer().getLastName());
        } else {
            walkaroundData.setCustomerUUID("");
        }
        if (vehicle != null) {
            // The vehicle is stored as an ObjectBox entity linked through the record's to-one
            // relation.
            walkaroundData.vehicleDb.setTarget(WalkaroundObjectBoxConverter.convertVehicle(vehicle));
        }
    }

    protected void done() {
        Activity activity = getActivity();
        // Only a pickup/delivery caller gets a result; otherwise the activity finishes with its
        // default result.
        if (fromPdo) {
            Intent result = new Intent();
            result.putExtra("inspectionUUID", offlineInspectionID);
            // Vehicle may be null here.
            result.putExtra("Vehicle", vehicle);
            activity.setResult(Activity.RESULT_OK, result);
        }
        Toast.makeText(activity, R.string.walkaround_queued, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    private String getCustomerName() {
        // A first name with a null last name gives the first name plus a trailing space, since
        // only the emptiness check trims.
        if (matchingCustomer == null || matchingCustomer.getCustomer() == null || skipCustomer) {
            return "Unassigned Customer";
        }
        String name = (matchingCustomer.getCustomer().getFirstName() != null ? matchingCustomer.getCustomer().getFirstName() : "") + " "
                + (matchingCustomer.getCustomer().getLastName() != null ? matchingCustomer.getCustomer().getLastName() : "");
        return name.trim().isEmpty() ? "Unassigned Customer" : name;
    }

    /**
     * What one recording holds until it is stored: the hotspots, their upload metadata, the local
     * files and the transfer ids, each keyed by hotspot UUID (the video by the inspection id).
     */
    public static class InspectionMedia {
        /**
         * Inspection type and customer name come from newMetadata; fillRecord adds the local video
         * path and the S3 video key.
         */
        public final VisualHotspotMetaDataDb metaData = new VisualHotspotMetaDataDb();
        /**
         * Hotspot details, keyed by the hotspot UUID.
         */
        public final HashMap<String, VisualHotspot> attachmentMap = new HashMap<>();
        /**
         * Upload metadata, keyed by the same hotspot UUID.
         */
        public final HashMap<String, HotspotAwsMetaData> awsMetaData = new HashMap<>();
        /**
         * Local paths of every file to upload: the video under the inspection id, the photos under
         * their hotspot UUIDs.
         */
        public final HashMap<String, String> localFileURl = new HashMap<>();
        /**
         * Filled only by queueInspection, with a transfer id for each file it started.
         */
        public final HashMap<String, Object> uuidToAwsID = new HashMap<>();
    }

    /**
     * Returns a holder with empty maps and only the two labels set.
     */
    public static InspectionMedia newMetadata(String inspectionType, String customerName) {
        InspectionMedia metadata = new InspectionMedia();
        metadata.metaData.setInspectionType(inspectionType);
        metadata.metaData.setCustomerName(customerName);
        return metadata;
    }

    /**
     * Adds one photo hotspot under a new UUID; its file goes to the inspection's folder in the
     * bucket.
     */
    public static void addHotspot(InspectionMedia metadata, File image, String type, String comment, double positionInSec,
                                  int hotspotNumber, String prefix, String bucket, String inspectionID) {
        // One random UUID keys the three map entries below, so they stay linked.
        String hotspotUUID = UUID.randomUUID().toString();
        String dateTime = DateUtils.getISODate(new Date());
        VisualHotspot visualHotspot = new VisualHotspot();
        visualHotspot.setType(type);
        visualHotspot.setComment(comment);
        visualHotspot.setDateTime(dateTime);
        visualHotspot.setPositionInSec(positionInSec);
        visualHotspot.setSizeInMB(CameraXUtils.Companion.getFileSize(image));
        visualHotspot.setFileUrl(AWSUtils.Companion.getAWSBaseUrl(bucket) + "/" + prefix + "inspection/" + inspectionID + "/" + image.getName());
        Coordinate coordinate = new Coordinate();
        // Photos have no placed point, so the centre 0.5, 0.5 is stored, numerically here and as
        // strings in the upload metadata.
        coordinate.setX(0.5);
        coordinate.setY(0.5);
        visualHotspot.setCoordinate(coordinate);
        HotspotAwsMetaData awsMetaData = new HotspotAwsMetaData();
        awsMetaData.setHotspotNumber(hotspotNumber);
        awsMetaData.setHotspotDate(dateTime);
        awsMetaData.setCenterXCordinate("0.5");
        awsMetaData.setCenterYCordinate("0.5");
        metadata.attachmentMap.put(hotspotUUID, visualHotspot);
        metadata.awsMetaData.put(hotspotUUID, awsMetaData);
        // Adding the path here is what makes queueInspection upload the photo.
        metadata.localFileURl.put(hotspotUUID, image.getAbsolutePath());
    }

    /**
     * "prefix/" when the dealer sets a bucket folder prefix, else "".
     */
    public static String keyPrefix(String dealerUUID) {
        // With a dealer UUID, the option comes from that associate's dealer; otherwise from the
        // session dealer. Any exception, such as no session, gives "".
        try {
            String prefix = dealerUUID != null && !dealerUUID.isEmpty()
                    ? PickupDeliveryV3Utils.getDSOValue("s3.bucket.folder.prefix", PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID).dealer.getTarget().dealerSetupOptions)
                    : Utils.getPrefixBucketDSO(MyApplication.getInstance().getSession().getDealerUser().getDealer().getDealerSetupOptions());
            // "east" becomes "east/", while null or blank becomes "".
            return prefix != null && !prefix.trim().isEmpty() ? prefix + "/" : "";
        } catch (Exception e) {
            Timber.i(e);
            return "";
        }
    }

    /**
     * The shared prefix bucket when a folder prefix is set, the dealer's own bucket when it uses
     * one, else the default media bucket.
     */
    public static String bucketName(String dealerUUID) {
        // Calls keyPrefix again, so each call repeats the dealer lookup.
        if (!keyPrefix(dealerUUID).isEmpty()) {
            return Utils.getPrefixBucketName("app.vendor.example");
        }
        try {
            if (dealerUUID != null && !dealerUUID.isEmpty()) {
                DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
                String bucket = PickupDeliveryV3Utils.getDSOValue("s3.bucket.name", dA.dealer.getTarget().dealerSetupOptions);
                // The per-dealer bucket needs both the option flag and a non-blank bucket name.
                if (PickupDeliveryV3Utils.hasDSO("vehicle.inspect.use_per_dealer_bucket", dA.dealer.getTarget().dealerSetupOptions)
                        && bucket != null && !bucket.trim().isEmpty()) {
                    return bucket;
                }
            }
        } catch (Exception e) {
            Timber.i(e);
        }
        return CameraXUtils.Companion.getDefaultAwsBucketName("app.dealerapp.example");
    }

    /**
     * Starts the S3 upload of the video and of every hotspot photo, stores the record with the
     * transfer ids and follows the transfers. With Wi-Fi-only uploads and no Wi-Fi the transfers
     * are paused until a Wi-Fi network comes.
     */
    public static WalkaroundData queueInspection(WalkaroundData walkaroundData, InspectionMedia metadata, String bucket, String dealerUUID) {
        Context context = MyApplication.getInstance();
        String inspectionID = walkaroundData.getOfflineInspectionID();
        HashMap<String, Object> uuidToAwsID = metadata.uuidToAwsID;
        // The prefix is the part of the video key before "inspection/", so "p/inspection/..."
        // gives "p/"; fillRecord must have set the key first.
        String prefix = metadata.metaData.getAwsVideoUrl().substring(0, metadata.metaData.getAwsVideoUrl().indexOf("inspection/"));
        try {
            // An exception for any file ends the loop, so later files get no transfer id.
            TransferUtility transferUtility = new TransferUtility(AWSUtils.Companion.getS3Client(), context);
            for (Map.Entry<String, String> file : metadata.localFileURl.entrySet()) {
                // The video is the entry keyed by the inspection id; every other key is a hotspot
                // UUID.
                boolean isVideo = file.getKey().equals(inspectionID);
                String key = isVideo ? metadata.metaData.getAwsVideoUrl()
                        : prefix + "inspection" + metadata.attachmentMap.get(file.getKey()).getFileUrl().split("inspection", 2)[1];
                ObjectMetadata objectMetadata = new ObjectMetadata();
                Map<String, String> userMetadata = new HashMap<>();
                try {
                    if (dealerUUID != null && !dealerUUID.isEmpty()) {
                        DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
                        userMetadata.put("dealer_id", dA.dealer.getTarget().getmId());
                        userMetadata.put("dealer_name", dA.dealer.getTarget().getName());
                    } else {
                        userMetadata.put("dealer_id", String.valueOf(MyApplication.getInstance().getSession().getDealerUser().getDealer().getId()));
                        userMetadata.put("dealer_name", Utils.removeSpecialChars(MyApplication.getInstance().getSession().getDealerUser().getDealer().getName()));
                    }
                } catch (Exception e) {
                    // A failed dealer lookup only leaves out the two dealer keys; the upload still
                    // starts.
                    Timber.i(e);
                }
                if (isVideo) {
                    // The video's date_time is the time of queueing, while a photo keeps its
                    // capture time.
                    userMetadata.put("date_time", DateUtils.getInspectionDateFormat(new Date()));
                    userMetadata.put("inspection_category", walkaroundData.isTechnicianInspection() ? "TECHNICIAN" : "REGULAR");
                } else {
                    HotspotAwsMetaData awsMetaData = metadata.awsMetaData.get(file.getKey());
                    VisualHotspot hotspot = metadata.attachmentMap.get(file.getKey());
                    userMetadata.put("date_time", awsMetaData.getHotspotDate());
                    // Hotspot 3 with type "<type>" gives "3::<type>"; with no type it gives "3".
                    userMetadata.put("hotspot_info", hotspot.getType() == null || hotspot.getType().isEmpty()
                            ? String.valueOf(awsMetaData.getHotspotNumber()) : awsMetaData.getHotspotNumber() + "::" + hotspot.getType());
                    userMetadata.put("coordinate", awsMetaData.getCenterXCordinate() + "::" + awsMetaData.getCenterYCordinate());
                }
                objectMetadata.setUserMetadata(userMetadata);
                TransferObserver observer = transferUtility.upload(bucket, key, new File(file.getValue()), objectMetadata);
                // Transfer id kept under the file's map key so the stored record can follow each
                // transfer.
                uuidToAwsID.put(file.getKey(), observer.getId());
            }
        } catch (Exception e) {
            // Without an S3 client the record is still kept, so the inspection is not lost.
            Timber.e(e);
        }
        walkaroundData.visualHotspotMetaDataDb.setTarget(metadata.metaData);
        WalkaroundObjectBoxConverter.convertVisualHotspotMap(metadata.attachmentMap, walkaroundData);
        WalkaroundObjectBoxConverter.convertHotspotAwsMetaDataMap(metadata.awsMetaData, walkaroundData);
        WalkaroundObjectBoxConverter.convertVisualHotspotLcalFileURl(metadata.localFileURl, walkaroundData);
        // These conversions copy the maps into ObjectBox relations on the record before it is put.
        WalkaroundObjectBoxConverter.convertVisualHotspotAWSUUID(uuidToAwsID, walkaroundData, false);
        Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        // Stored even when no upload started.
        box.put(walkaroundData);
        try {
            // The preference is compared with "true" ignoring case; pausing happens only when
            // Wi-Fi is not available.
            if (Utils.getSharedPreferenceValue("wifi_only", context).equalsIgnoreCase("true") && !Utils.isWifiAvailable(context)) {
                new WifiOnlyUploads().pauseUploads();
            }
            // Registers the upload listeners so the newly started transfers are followed.
            MyApplication.getInstance().getAwsUploadListener().setTransferListeners();
        } catch (Exception e) {
            Timber.i(e);
        }
        return walkaroundData;
    }
}
