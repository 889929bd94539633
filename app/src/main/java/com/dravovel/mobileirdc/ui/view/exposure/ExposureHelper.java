/*
 * Tracks which content items have been seen, and for ad items stores the time of the latest
 * exposure in a separate SharedPreferences store. Items are grouped by a sparead id through
 * addContentToSparead or loadRecords. switchSparead picks the active group and clears its records'
 * exposed flags. onExposure counts events only for items in the active group and, depending on the
 * strategy, writes a timestamp that isRecentlyExposed checks against a 24-hour window. All state
 * lives in one lazily created instance in plain HashMaps.
 */
package com.dravovel.mobileirdc.ui.view.exposure;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.dravovel.mobileirdc.app.base.AppDatabase;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ExposureHelper {
    private final String TAG = "ExposureHelper";

    /**
     * Both registration methods fill this map and spareadRecords together, so every mapped content
     * id has a record list under its group.
     */
    private HashMap<Integer, Integer> contentToSpareadId = new HashMap<>();
    private HashMap<Integer, List<ExposureRecord>> spareadRecords = new HashMap<>();
    /**
     * Counts, per content id, the onExposure calls that matched a record, visible or not.
     * loadRecords clears it and switchSparead does not.
     */
    private HashMap<Integer, Integer> exposureCounts = new HashMap<>();
    /**
     * Defaults to 0, so before switchSparead is called only content registered under group 0 is
     * counted.
     */
    private int currentSpareadId;
    private ExposureStrategy strategy = ExposureStrategy.all;
    private HashSet<Integer> exactlyContentIds = new HashSet<>();
    private HashMap<Integer, Integer> contentCounts = new HashMap<>();
    private static ExposureHelper instance;
    private static final String LOCK = "lock";
    private boolean initialized = false;
    private SPUtils exposureStore = SPUtils.getInstance("exposure_count");

    private ExposureHelper() {

    }

    private String genExposureKey(int contentId) {
        String key = null;
        // Returns null, so nothing is read or written, while no user info snapshot exists. The key
        // itself depends only on contentId.
        Object user = AppDatabase.getInstance().userInfoDao().getUserInfoSnapshot();
        if (user != null) {
            key = "AD_interaction__" + contentId;
        }
        return key;
    }

    private void resetCount(String key) {
        SPStaticUtils.put(key, 0, exposureStore);
    }

    public static ExposureHelper getInstance() {
        if (instance == null) {
            // The second null check inside the lock keeps two racing first callers from each
            // creating an instance.
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ExposureHelper();
                }
            }
        }
        return instance;
    }

    private void recordExposureInternal(int id) {
        long ts = System.currentTimeMillis();
        String key = genExposureKey(id);
        if (key != null) {
            // Each write replaces the previous timestamp, so only the latest exposure time is
            // kept.
            SPStaticUtils.put(key, ts, true, exposureStore);
        }
    }

    private void recordExposure(int id) {
        recordExposureInternal(id);
    }

    public void addContentToSparead(int contentId, int spareadId) {
        contentToSpareadId.put(contentId, spareadId);
        // Repeating a call adds another record. A content id registered under two groups maps to
        // the last one given.
        List<ExposureRecord> records = spareadRecords.get(spareadId);
        if (records == null) {
            records = new ArrayList<>();
            spareadRecords.put(spareadId, records);
        }
        records.add(new ExposureRecord(contentId, false));
    }

    public void addExactlyContentId(int id) {
        exactlyContentIds.add(id);
    }

    public void clearCache() {
        // Wipes the whole exposure store, so afterwards isRecentlyExposed returns false for every
        // id.
        SPStaticUtils.clear(true, exposureStore);
    }

    public void onExposure(ExposureData data, boolean isVisible) {
        if (data == null) {
            return;
        }
        int id = data.getId();
        Integer spareadId = contentToSpareadId.get(id);
        if (spareadId == null || currentSpareadId != spareadId) {
            return;
        }
        List<ExposureRecord> records = spareadRecords.get(currentSpareadId);
        // Only the first record with this id is updated and counted.
        int size = records.size();
        Integer count = 0;
        for (int i = 0; i < size; i++) {
            ExposureRecord record = records.get(i);
            if (record.getContentId() == id) {
                record.setExposed(isVisible);
                count = exposureCounts.get(id);
                if (count == null) {
                    count = 0;
                }
                count++;
                exposureCounts.put(id, count);
                break;
            }
        }
        // Only ads are persisted. Under the exactly strategy, only ids registered through
        // addExactlyContentId are persisted.
        if (data.getType() != ExposureType.ad) {
            return;
        }
        if (count >= 1) {
            if (strategy == ExposureStrategy.all) {
                recordExposure(id);
            } else if (strategy == ExposureStrategy.exactly && exactlyContentIds.contains(id)) {
                recordExposure(id);
            }
        }
    }

    public ExposureData createExposureData(int type, int id, String payload) {
        return new ExposureData(id, ExposureType.fromValue(type), payload);
    }

    public boolean isRecentlyExposed(int id) {
        String key = genExposureKey(id);
        if (key == null) {
            return false;
        }
        // A missing entry reads as 0, so the difference is the whole current time and the result
        // is false. A stamp written 23 hours ago gives 82,800,000 ms, which is within 86,400,000
        // ms, so the result is true.
        long aLong = SPStaticUtils.getLong(key, 0L, exposureStore);
        long timeDis = System.currentTimeMillis() - aLong;
        if (timeDis <= 1000 * 60 * 60 * 24L) {
            return true;
        }
        return false;
    }

    /**
     * Stamps the id directly, with no group, type or strategy check.
     */
    public void exposeContent(int id) {
        recordExposure(id);
    }

    public SPUtils getSpUtils() {
        return exposureStore;
    }

    /**
     * Appends to any existing group lists instead of replacing them. Only exposureCounts is
     * cleared first.
     */
    public void loadRecords(List<SpareadRecordListData.SpareadRecord> records) {
        LogUtils.d("ExposureHelper init start");
        exposureCounts.clear();
        for (int i = 0; i < records.size(); i++) {
            SpareadRecordListData.SpareadRecord record = records.get(i);
            contentToSpareadId.put(record.getId(), record.getSpareadId());
            List<ExposureRecord> spareadRecords = this.spareadRecords.get(record.getSpareadId());
            if (spareadRecords == null) {
                spareadRecords = new ArrayList<>();
                this.spareadRecords.put(record.getSpareadId(), spareadRecords);
            }
            spareadRecords.add(new ExposureRecord(record.getId(), false));
        }
        initialized = true;
    }

    public void recordExposureEvent(ExposureType type, int exposureId, String exposureName) {
        LogUtils.d("type=" + type + ",exposureId=" + exposureId + ",exposureName=" + exposureName);
        if (type == ExposureType.ad) {
            // Under the same key and in the same store that isRecentlyExposed reads.
            recordExposureInternal(exposureId);
        }
    }

    public void recordExposureEventOfKind(int type, int id, String name) {
        // fromValue maps unknown numbers to module, and recordExposureEvent does not persist
        // module.
        ExposureType exposureType = ExposureType.fromValue(type);
        recordExposureEvent(exposureType, id, name);
    }

    public ExposureHelper setStrategy(ExposureStrategy strategy) {
        this.strategy = strategy;
        // Returns the shared instance so calls can be chained.
        return instance;
    }

    public void switchSparead(int id) {
        // Only the exposed flags of the new group's records are reset. Counts and stored
        // timestamps are kept.
        currentSpareadId = id;
        List<ExposureRecord> records = spareadRecords.get(id);
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                records.get(i).reset();
            }
        }
    }
}
