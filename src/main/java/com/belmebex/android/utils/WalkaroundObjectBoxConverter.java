/*
 * Converts inspection data between the in-memory model classes and the ObjectBox entity classes,
 * in both directions. The convert methods build entities from models, and the map-based ones
 * append one row per map entry to the relation lists of a WalkaroundData that the caller supplies,
 * so the caller owns that object and must persist it afterwards. The reverseConvert methods and
 * convertDbDataToUnitHolder go the other way: convertDbDataToUnitHolder loads a stored
 * WalkaroundData by id and flattens its metadata target and child lists into an
 * InspectionUnitHolder. Most forward conversions replace null strings with empty strings, while
 * the reverse conversions copy values unchanged.
 */
package com.belmebex.android.utils;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.model.Coordinate;
import com.belmebex.android.model.HotspotAwsMetaData;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VisualHotspot;
import com.belmebex.android.model.VisualHotspotMetadata;
import com.belmebex.android.model.WalkaroundData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//this class deals with INSPECTION data which needs to be
//converted from model classes to dbModels classes in
//order to be persisted by ObjectBox

public class WalkaroundObjectBoxConverter {

    /**
     * Each of the four string fields is stored as an empty string when the model value is null, so
     * these columns never receive null from here; data itself must be non-null.
     */
    public static VisualHotspotMetaDataDb convertVisualHotspotMetaData(VisualHotspotMetadata data) {
        VisualHotspotMetaDataDb dbDataHolder = new VisualHotspotMetaDataDb();
        dbDataHolder.setCustomerName(data.getCustomerName() != null ? data.getCustomerName() : "");
        dbDataHolder.setInspectionType(data.getInspectionType() != null ? data.getInspectionType() : "");
        dbDataHolder.setVideoUrl(data.getVideoUrl() != null ? data.getVideoUrl() : "");
        dbDataHolder.setAwsVideoUrl(data.getAwsVideoUrl() != null ? data.getAwsVideoUrl() : "");
        return dbDataHolder;
    }

    /**
     * Copies the five vehicle fields straight across with no null defaults, so a null column comes
     * back as null in the model.
     */
    public static Vehicle reverseConvertVehicle(VehicleDb data){
        Vehicle vehicle = new Vehicle();
        vehicle.setVin(data.getVin());
        vehicle.setEstimatedMileage(data.getEstimatedMileage());
        vehicle.setVehicleMake(data.getVehicleMake());
        vehicle.setVehicleModel(data.getVehicleModel());
        vehicle.setVehicleYear(data.getVehicleYear());
        return vehicle;
    }

    /**
     * Rebuilds the hotspot map keyed by each row's hotspot UUID, as the inverse of
     * convertVisualHotspotMap. Rows sharing a UUID collapse to one entry, with the later row in
     * list order replacing the earlier one; an empty list gives an empty map.
     */
    public static HashMap<String,VisualHotspot> reverseConvertVisualHotspot(List<VisualHotspotDb> attachmentMap){
        HashMap<String ,VisualHotspot> attMap=new HashMap<>();

        for(VisualHotspotDb visual:attachmentMap){
            // The entity stores the coordinate as two flat columns, so a fresh Coordinate is
            // assembled from them.
            Coordinate con=new Coordinate();
            con.setX(visual.getxCoordinate());
            con.setY(visual.getyCoordinate());
            VisualHotspot vp=new VisualHotspot();
            vp.setType(visual.getType());
            vp.setDateTime(visual.getDateTime());
            vp.setComment(visual.getComment());
            vp.setFileUrl(visual.getFileUrl());
            vp.setPositionInSec(visual.getPositionInSec());
            vp.setSizeInMB(visual.getSizeInMB());
            vp.setCoordinate(con);
            attMap.put(visual.getHotspotUUID(),vp);
        }
        return attMap;
    }

    /**
     * Only the estimated mileage is defaulted to an empty string when null; make, model, year and
     * VIN are copied as they are.
     */
    public static VehicleDb convertVehicle(Vehicle vehicle) {
        VehicleDb dbModel = new VehicleDb();
        dbModel.setEstimatedMileage(vehicle.getEstimatedMileage() != null ? vehicle.getEstimatedMileage() : "");
        dbModel.setVehicleMake(vehicle.getVehicleMake());
        dbModel.setVehicleModel(vehicle.getVehicleModel());
        dbModel.setVehicleYear(vehicle.getVehicleYear());
        dbModel.setVin(vehicle.getVin());
        return dbModel;
    }

    /**
     * Appends one VisualHotspotDb per map entry to walkaroundData.attachmentMap without clearing
     * it first, so calling this twice on the same WalkaroundData doubles the rows. Rows are added
     * in HashMap iteration order, which need not match insertion order.
     */
    public static void convertVisualHotspotMap(HashMap<String, VisualHotspot> attachmentMap, WalkaroundData walkaroundData) {
        for(Map.Entry<String, VisualHotspot> entry:attachmentMap.entrySet()){
            String key = entry.getKey();
            VisualHotspot attValues = entry.getValue();
            VisualHotspotDb hotspotDb = new VisualHotspotDb();
            hotspotDb.setHotspotUUID(key);
            hotspotDb.setType(attValues.getType() != null ? attValues.getType() : "");
            hotspotDb.setDateTime(attValues.getDateTime() != null ? attValues.getDateTime() : "");
            hotspotDb.setComment(attValues.getComment() != null ? attValues.getComment() : "");
            hotspotDb.setFileUrl(attValues.getFileUrl() != null ? attValues.getFileUrl() : "");
            hotspotDb.setPositionInSec(attValues.getPositionInSec());
            hotspotDb.setSizeInMB(attValues.getSizeInMB());
            // Every hotspot must carry a non-null coordinate, since x and y are read without a
            // null check and a missing one throws NullPointerException.
            hotspotDb.setxCoordinate(attValues.getCoordinate().getX());
            hotspotDb.setyCoordinate(attValues.getCoordinate().getY());

            walkaroundData.attachmentMap.add(hotspotDb);
        }
    }

    /**
     * Appends one HotspotAwsMetaDataDb per entry to walkaroundData.awsMetaData, storing the map
     * key as the hotspot UUID; only the date string is defaulted to empty when null.
     */
    public static void convertHotspotAwsMetaDataMap(HashMap<String, HotspotAwsMetaData> awsMetaData, WalkaroundData walkaroundData){
        for(Map.Entry<String, HotspotAwsMetaData> entry:awsMetaData.entrySet()){
            String key = entry.getKey();
            HotspotAwsMetaData metaData = entry.getValue();
            HotspotAwsMetaDataDb metaDataDbModel = new HotspotAwsMetaDataDb();
            metaDataDbModel.setHotspotUuidMeta(key);
            metaDataDbModel.setLatitude(metaData.getLatitude());
            metaDataDbModel.setLongitude(metaData.getLongitude());
            metaDataDbModel.setHotspotNumber(metaData.getHotspotNumber());
            metaDataDbModel.setHotspotDate(metaData.getHotspotDate() != null ? metaData.getHotspotDate() : "");
            metaDataDbModel.setCenterXCordinate(metaData.getCenterXCordinate());
            metaDataDbModel.setCenterYCordinate(metaData.getCenterYCordinate());
            walkaroundData.awsMetaData.add(metaDataDbModel);
        }
    }

    /**
     * Appends one UuidToAwsIdDb per entry to walkaroundData.uuidToAwsID. The flag tells which
     * boxed type the values hold. When it is true each value must be a Double, and the int cast
     * truncates toward zero, so 42.0 becomes 42 and 3.9 becomes 3. When it is false each value
     * must already be an Integer. A value of the other type throws ClassCastException.
     */
    public static void convertVisualHotspotAWSUUID(HashMap<String, Object> uuidToAwsId, WalkaroundData walkaroundData,boolean isTypeString){
        for(Map.Entry<String, Object> entry:uuidToAwsId.entrySet()){
            String hotspotId = entry.getKey();
            UuidToAwsIdDb uuidToAwsIdDb = new UuidToAwsIdDb();
            uuidToAwsIdDb.setHotspotID(hotspotId);
            if(isTypeString){
                uuidToAwsIdDb.setObserverID((int)((Double)entry.getValue()).doubleValue());
            }
            else {
                uuidToAwsIdDb.setObserverID((Integer) entry.getValue());
            }
            walkaroundData.uuidToAwsID.add(uuidToAwsIdDb);
        }
    }

    /**
     * Appends one LocalFileUrlDb per entry to walkaroundData.localFileURl, pairing the hotspot
     * UUID key with its local file path.
     */
    public static void convertVisualHotspotLcalFileURl(HashMap<String, String> localFileURl, WalkaroundData walkaroundData){
        ArrayList<LocalFileUrlDb> dbObjects = new ArrayList<>();
        for(Map.Entry<String, String> entry :localFileURl.entrySet()){
            String hotspotUuid = entry.getKey();
            String localUrl = entry.getValue();
            LocalFileUrlDb localFileUrlDb = new LocalFileUrlDb();
            localFileUrlDb.setHotspotUUID(hotspotUuid);
            localFileUrlDb.setLocalFileUrl(localUrl);
            walkaroundData.localFileURl.add(localFileUrlDb);
        }
    }

    public static InspectionUnitHolder convertDbDataToUnitHolder(long walkaroundId){
        // The id must exist in the box, because the loaded object is dereferenced without a null
        // check.
        WalkaroundData walkaroundData = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).get(walkaroundId);
        InspectionUnitHolder unitHolder = new InspectionUnitHolder();
        // Prefers the actual inspection ID and falls back to the offline ID only when the actual
        // one is null.
        unitHolder.setInspectionUUID(walkaroundData.getActualInspectionID() != null ? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID());
        // The metadata relation target must be set; each of these four lines resolves it again
        // through getTarget.
        unitHolder.setInspectionType(walkaroundData.visualHotspotMetaDataDb.getTarget().getInspectionType());
        unitHolder.setCustomerName(walkaroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
        unitHolder.setVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
        unitHolder.setAwsVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
        // The stored child lists are handed to the holder as entity lists, not converted back to
        // model classes.
        unitHolder.setAttachmentMap(walkaroundData.attachmentMap);
        unitHolder.setUuidToAwsID(walkaroundData.uuidToAwsID);
        unitHolder.setLocalFilesUrl(walkaroundData.localFileURl);
        unitHolder.setAwsMetaData(walkaroundData.awsMetaData);
        unitHolder.setWalkAroundDataID(walkaroundId);
        unitHolder.setDealerUUID(walkaroundData.getDealerUUID());

        return unitHolder;
    }


}
