package com.eltavan.dvb;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import static com.eltavan.dvb.DVBServiceStub.*;

/**
 * Client side of DVBService for a service in another process: each call writes the interface token
 * and its arguments in the layout DVBServiceStub reads, sends its transaction code and reads the
 * result back. Out parameters (codes 80, 87, 110) are filled from the reply.
 */
@SuppressWarnings("unchecked")
public class DVBServiceProxy implements DVBService {
    private static final String DESCRIPTOR = "com.eltavan.dvb.IDVBService";
    private final IBinder remote;

    public DVBServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel: the interface token, then the given int arguments (booleans as 1/0). */
    private static Parcel request(int... args) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        for (int arg : args)
            data.writeInt(arg);
        return data;
    }

    /** Sends data (recycled here) and returns the reply past its exception header; the caller recycles it. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private static void writeNullable(Parcel data, Parcelable value) {
        data.writeInt(value != null ? 1 : 0);
        if (value != null)
            value.writeToParcel(data, 0);
    }

    private static int readInt(Parcel reply) {
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    private static String readString(Parcel reply) {
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public int getMode() throws RemoteException {
        return readInt(call(TRANSACTION_getMode, request()));
    }

    @Override
    public void setVoltage(int i) throws RemoteException {
        call(TRANSACTION_setMode, request(i)).recycle();
    }

    @Override
    public String getRecorderStorePath() throws RemoteException {
        return readString(call(TRANSACTION_getName, request()));
    }

    @Override
    public int timerGetTotalDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getValue, request()));
    }

    @Override
    public void stopRecording() throws RemoteException {
        call(TRANSACTION_start, request()).recycle();
    }

    @Override
    public void setVideoWindow(int x, int y, int width, int height) throws RemoteException {
        call(TRANSACTION_setProgram, request(x, y, width, height)).recycle();
    }

    @Override
    public void setTone22k(int i) throws RemoteException {
        call(TRANSACTION_selectChannel, request(i)).recycle();
    }

    @Override
    public void setTtxRegion(int i) throws RemoteException {
        call(TRANSACTION_setVolume, request(i)).recycle();
    }

    @Override
    public void setSubRegion(int i) throws RemoteException {
        call(TRANSACTION_setAudioTrack, request(i)).recycle();
    }

    @Override
    public void setFirstSubRegion(int i) throws RemoteException {
        call(TRANSACTION_setSubtitleTrack, request(i)).recycle();
    }

    @Override
    public void setVideoDisable(boolean disable) throws RemoteException {
        call(TRANSACTION_setMute, request(disable ? 1 : 0)).recycle();
    }

    @Override
    public void enableVideoBlackout(boolean enable) throws RemoteException {
        call(TRANSACTION_setStandby, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public boolean timerStop() throws RemoteException {
        return readInt(call(TRANSACTION_isAvailable, request())) != 0;
    }

    @Override
    public void playTimeShifting() throws RemoteException {
        call(TRANSACTION_stop, request()).recycle();
    }

    @Override
    public void setAvSync(boolean enable) throws RemoteException {
        call(TRANSACTION_setSubtitleEnabled, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void setUpdateSysTime(boolean isNeedUpdate) throws RemoteException {
        call(TRANSACTION_setTeletextEnabled, request(isNeedUpdate ? 1 : 0)).recycle();
    }

    @Override
    public void setSubtitleOn(boolean subOn) throws RemoteException {
        call(TRANSACTION_setTimeshiftEnabled, request(subOn ? 1 : 0)).recycle();
    }

    @Override
    public void setLcnSwitchFlag(boolean local) throws RemoteException {
        call(TRANSACTION_setParentalLock, request(local ? 1 : 0)).recycle();
    }

    @Override
    public boolean isTimeShiftMode() throws RemoteException {
        return readInt(call(TRANSACTION_isParentalLock, request())) != 0;
    }

    @Override
    public void saveLcnSwitch(boolean local) throws RemoteException {
        call(TRANSACTION_setAutoScan, request(local ? 1 : 0)).recycle();
    }

    @Override
    public boolean isPvrAvailable() throws RemoteException {
        return readInt(call(TRANSACTION_isAutoScan, request())) != 0;
    }

    @Override
    public void setStaticFrameMode(boolean isStaticFrameMode) throws RemoteException {
        call(TRANSACTION_setLcnEnabled, request(isStaticFrameMode ? 1 : 0)).recycle();
    }

    @Override
    public void stopPlaying(boolean release_ts) throws RemoteException {
        call(TRANSACTION_setEpgEnabled, request(release_ts ? 1 : 0)).recycle();
    }

    @Override
    public boolean isTdtReceived() throws RemoteException {
        return readInt(call(TRANSACTION_isEpgEnabled, request())) != 0;
    }

    @Override
    public void setSecondSubRegion(int i) throws RemoteException {
        call(TRANSACTION_setVideoMode, request(i)).recycle();
    }

    @Override
    public int getRecordDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getVideoWidth, request()));
    }

    @Override
    public int getCurrentRecordTotalDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getVideoHeight, request()));
    }

    @Override
    public void setSubType(int i) throws RemoteException {
        call(TRANSACTION_setAspectRatio, request(i)).recycle();
    }

    @Override
    public void startTimeShifting() throws RemoteException {
        call(TRANSACTION_pause, request()).recycle();
    }

    @Override
    public void setOkListSortMode(int i) throws RemoteException {
        call(TRANSACTION_setOutputMode, request(i)).recycle();
    }

    @Override
    public int getTimeShiftingDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getOutputMode, request()));
    }

    @Override
    public void pauseTimeShifting() throws RemoteException {
        call(TRANSACTION_resume, request()).recycle();
    }

    @Override
    public void setDvbTimeMode(int i) throws RemoteException {
        call(TRANSACTION_setDisplayMode, request(i)).recycle();
    }

    @Override
    public int getMonitorStatus() throws RemoteException {
        return readInt(call(TRANSACTION_getDisplayMode, request()));
    }

    @Override
    public void playByServiceId(int service_id, boolean lock_check, String audio_language) throws RemoteException {
        Parcel data = request(service_id, lock_check ? 1 : 0);
        data.writeString(audio_language);
        call(TRANSACTION_startRecording, data).recycle();
    }

    @Override
    public void playByServiceNumber(int source, int listType, int number, boolean lockCheck, String audioLanguage) throws RemoteException {
        Parcel data = request(source, listType, number, lockCheck ? 1 : 0);
        data.writeString(audioLanguage);
        call(TRANSACTION_startScheduledRecording, data).recycle();
    }

    @Override
    public void setLockPassword(String passwd) throws RemoteException {
        Parcel data = request();
        data.writeString(passwd);
        call(TRANSACTION_setRecordPath, data).recycle();
    }

    @Override
    public int getVoltage() throws RemoteException {
        return readInt(call(TRANSACTION_getSignalStrength, request()));
    }

    @Override
    public int getStatus() throws RemoteException {
        return readInt(call(TRANSACTION_getSignalQuality, request()));
    }

    @Override
    public int getTtxRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getBer, request()));
    }

    @Override
    public int getTtxRegionCode() throws RemoteException {
        return readInt(call(TRANSACTION_getSnr, request()));
    }

    @Override
    public boolean isPrimaryFlagSet() throws RemoteException {
        return readInt(call(TRANSACTION_isLocked, request())) != 0;
    }

    @Override
    public boolean isSecondaryFlagSet() throws RemoteException {
        return readInt(call(TRANSACTION_isScrambled, request())) != 0;
    }

    @Override
    public void setDvbMode(boolean isDvbMode) throws RemoteException {
        call(TRANSACTION_setLoopThrough, request(isDvbMode ? 1 : 0)).recycle();
    }

    @Override
    public void stopTimeShifting(boolean stop) throws RemoteException {
        call(TRANSACTION_setAntennaPower, request(stop ? 1 : 0)).recycle();
    }

    @Override
    public void recordByServiceId(int serviceId, int start, int duration, int repeat, int week, boolean isTimeshift) throws RemoteException {
        call(TRANSACTION_tuneSatellite, request(serviceId, start, duration, repeat, week, isTimeshift ? 1 : 0)).recycle();
    }

    @Override
    public void recordPlaying(int serviceId, int duration, boolean isTimeshift) throws RemoteException {
        call(TRANSACTION_playService, request(serviceId, duration, isTimeshift ? 1 : 0)).recycle();
    }

    @Override
    public void recordByEventId(int eventId, int recType, int dbId) throws RemoteException {
        call(TRANSACTION_tune, request(eventId, recType, dbId)).recycle();
    }

    @Override
    public void setStatus(int status) throws RemoteException {
        call(TRANSACTION_setLnbType, request(status)).recycle();
    }

    @Override
    public void setVideoOutputMode(int mode) throws RemoteException {
        call(TRANSACTION_setDiseqcPort, request(mode)).recycle();
    }

    @Override
    public void recordModify(int db_rec_id, int rec_type, int db_id, int schedule_start, int duration, int repeat, int week) throws RemoteException {
        call(TRANSACTION_setSatelliteParams, request(db_rec_id, rec_type, db_id, schedule_start, duration, repeat, week)).recycle();
    }

    @Override
    public int timerGetCollision(int timer_id, int start, int duration, int repeat, int week) throws RemoteException {
        return readInt(call(TRANSACTION_startBlindScan, request(timer_id, start, duration, repeat, week)));
    }

    @Override
    public void resumeTimeShifting() throws RemoteException {
        call(TRANSACTION_stopScan, request()).recycle();
    }

    @Override
    public void setRecorderStorePath(String path) throws RemoteException {
        Parcel data = request();
        data.writeString(path);
        call(TRANSACTION_setCountry, data).recycle();
    }

    @Override
    public String getLanguageNames() throws RemoteException {
        return readString(call(TRANSACTION_getCountry, request()));
    }

    @Override
    public int getSubRegionId() throws RemoteException {
        return readInt(call(TRANSACTION_getScanProgress, request()));
    }

    @Override
    public void setVideoBrightness(int brightness) throws RemoteException {
        call(TRANSACTION_setScanMode, request(brightness)).recycle();
    }

    @Override
    public int getFirstSubRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getScanMode, request()));
    }

    @Override
    public void setVideoContrast(int contrast) throws RemoteException {
        call(TRANSACTION_setSearchType, request(contrast)).recycle();
    }

    @Override
    public int getSecondSubRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getSearchType, request()));
    }

    @Override
    public boolean isLnbVoltageIncreased() throws RemoteException {
        return readInt(call(TRANSACTION_isScanning, request())) != 0;
    }

    @Override
    public boolean isCaReady() throws RemoteException {
        return readInt(call(TRANSACTION_isScanFinished, request())) != 0;
    }

    @Override
    public boolean addEventTimer(int start, int duration, int type, int week, int event_id) throws RemoteException {
        return readInt(call(TRANSACTION_addTransponder, request(start, duration, type, week, event_id))) != 0;
    }

    @Override
    public boolean addServiceTimer(int start, int duration, int type, int week, int service_id) throws RemoteException {
        return readInt(call(TRANSACTION_editTransponder, request(start, duration, type, week, service_id))) != 0;
    }

    @Override
    public boolean deleteTimer(int db_timer_id) throws RemoteException {
        return readInt(call(TRANSACTION_deleteTransponder, request(db_timer_id))) != 0;
    }

    @Override
    public boolean modifyTimer(int db_timer_id, int timer_type, int start, int duration, int type, int week, int event_id) throws RemoteException {
        return readInt(call(TRANSACTION_addSatellite, request(db_timer_id, timer_type, start, duration, type, week, event_id))) != 0;
    }

    @Override
    public int recBookGetCollision(int db_rec_id, int start, int duration, int repeat, int week) throws RemoteException {
        return readInt(call(TRANSACTION_findTransponder, request(db_rec_id, start, duration, repeat, week)));
    }

    @Override
    public boolean isUpdateSysTime() throws RemoteException {
        return readInt(call(TRANSACTION_isTunerReady, request())) != 0;
    }

    @Override
    public boolean timerCancelRecord(int db_rec_id) throws RemoteException {
        return readInt(call(TRANSACTION_deleteSatellite, request(db_rec_id))) != 0;
    }

    @Override
    public boolean timerModifyDuration(int duration) throws RemoteException {
        return readInt(call(TRANSACTION_selectSatellite, request(duration))) != 0;
    }

    @Override
    public int getSubType() throws RemoteException {
        return readInt(call(TRANSACTION_getSatelliteCount, request()));
    }

    @Override
    public void destroyScan() throws RemoteException {
        call(TRANSACTION_startScan, request()).recycle();
    }

    @Override
    public void pauseMonitor() throws RemoteException {
        call(TRANSACTION_pauseScan, request()).recycle();
    }

    @Override
    public void stopScan(boolean force) throws RemoteException {
        call(TRANSACTION_setNetworkSearch, request(force ? 1 : 0)).recycle();
    }

    @Override
    public void resumeMonitor() throws RemoteException {
        call(TRANSACTION_resumeScan, request()).recycle();
    }

    @Override
    public void pausePvr() throws RemoteException {
        call(TRANSACTION_cancelScan, request()).recycle();
    }

    @Override
    public void setVideoSaturation(int saturation) throws RemoteException {
        call(TRANSACTION_setTransponder, request(saturation)).recycle();
    }

    @Override
    public void setOsdLevel(int level) throws RemoteException {
        call(TRANSACTION_setPolarization, request(level)).recycle();
    }

    @Override
    public void setScreenMode(int mode) throws RemoteException {
        call(TRANSACTION_setToneBurst, request(mode)).recycle();
    }

    @Override
    public void getTimeShiftingInfo(DVBSignalInfo signal) throws RemoteException {
        Parcel reply = call(TRANSACTION_getSignalInfo, request());
        if (reply.readInt() != 0 && signal != null)
            signal.readFrom(reply);
        reply.recycle();
    }

    @Override
    public void startScan(int source, int type, List front, List front2, int para1, DVBSatelliteParameter sate, String audio_language) throws RemoteException {
        Parcel data = request(source, type);
        data.writeTypedList(front);
        data.writeTypedList(front2);
        data.writeInt(para1);
        writeNullable(data, sate);
        data.writeString(audio_language);
        call(TRANSACTION_startSatelliteScan, data).recycle();
    }

    @Override
    public void stopPvr(boolean playLastService) throws RemoteException {
        call(TRANSACTION_setFastScan, request(playLastService ? 1 : 0)).recycle();
    }

    @Override
    public void resumePvr() throws RemoteException {
        call(TRANSACTION_saveChannels, request()).recycle();
    }

    @Override
    public void resetRotorStatusCache() throws RemoteException {
        call(TRANSACTION_clearChannels, request()).recycle();
    }

    @Override
    public void clearVideoBuffer() throws RemoteException {
        call(TRANSACTION_restoreDefaults, request()).recycle();
    }

    @Override
    public void setFrontendPara(int source, DVBSatelliteParameter sat, DVBFrontEndPara front) throws RemoteException {
        Parcel data = request(source);
        writeNullable(data, sat);
        writeNullable(data, front);
        call(TRANSACTION_setFrontend, data).recycle();
    }

    @Override
    public void getSignalInfo(DVBFrontendSignalInfo info) throws RemoteException {
        Parcel reply = call(TRANSACTION_getFrontendSignalInfo, request());
        if (reply.readInt() != 0 && info != null)
            info.readFromParcel(reply);
        reply.recycle();
    }

    @Override
    public void resumePlayback(String modulename, int flags) throws RemoteException {
        Parcel data = request();
        data.writeString(modulename);
        data.writeInt(flags);
        call(TRANSACTION_setConfigInt, data).recycle();
    }

    @Override
    public int getDbVersion() throws RemoteException {
        return readInt(call(TRANSACTION_getPlayingChannel, request()));
    }

    @Override
    public void setUbFrequencies(int[] ubf) throws RemoteException {
        Parcel data = request();
        data.writeIntArray(ubf);
        call(TRANSACTION_setFilterPids, data).recycle();
    }

    @Override
    public void startPvr(int recid, String filePath) throws RemoteException {
        Parcel data = request(recid);
        data.writeString(filePath);
        call(TRANSACTION_setChannelName, data).recycle();
    }

    @Override
    public void setLnbPower(boolean enable) throws RemoteException {
        call(TRANSACTION_setRadioMode, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void clearCacheData() throws RemoteException {
        call(TRANSACTION_openDevice, request()).recycle();
    }

    @Override
    public void clearOsd() throws RemoteException {
        call(TRANSACTION_closeDevice, request()).recycle();
    }

    @Override
    public void setParentalRating(int level) throws RemoteException {
        call(TRANSACTION_setAudioOutput, request(level)).recycle();
    }

    @Override
    public void setAudioOutputMode(int mode) throws RemoteException {
        call(TRANSACTION_setSpdifMode, request(mode)).recycle();
    }

    @Override
    public void switchCurrentAudio(int aud_idx) throws RemoteException {
        call(TRANSACTION_setAudioDelay, request(aud_idx)).recycle();
    }

    @Override
    public boolean isSubtitleOn() throws RemoteException {
        return readInt(call(TRANSACTION_isRadioMode, request())) != 0;
    }

    @Override
    public void switchTimeshiftAudio(int pid, int fmt, boolean is_active_stream) throws RemoteException {
        call(TRANSACTION_moveChannel, request(pid, fmt, is_active_stream ? 1 : 0)).recycle();
    }

    @Override
    public boolean isRecording() throws RemoteException {
        return readInt(call(TRANSACTION_isRecording, request())) != 0;
    }

    @Override
    public void setFirstAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_stopRecording, request(index)).recycle();
    }

    @Override
    public int getOkListSortMode() throws RemoteException {
        return readInt(call(TRANSACTION_getRecordingTime, request()));
    }

    @Override
    public boolean isLcnSwitch() throws RemoteException {
        return readInt(call(TRANSACTION_isTimeshifting, request())) != 0;
    }

    @Override
    public boolean isStaticFrameMode() throws RemoteException {
        return readInt(call(TRANSACTION_hasUsbStorage, request())) != 0;
    }

    @Override
    public void setLnbOutput(boolean enable) throws RemoteException {
        call(TRANSACTION_setSubtitleVisible, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void setIncreasedLnbVoltage(boolean is_increased_lnb_voltage) throws RemoteException {
        call(TRANSACTION_setTeletextVisible, request(is_increased_lnb_voltage ? 1 : 0)).recycle();
    }

    @Override
    public void switchPriorityAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_setTeletextPage, request(index)).recycle();
    }

    @Override
    public void sendRotorCommand(int cmd, String param) throws RemoteException {
        Parcel data = request(cmd);
        data.writeString(param);
        call(TRANSACTION_setChannelGroup, data).recycle();
    }

    @Override
    public void showOsd() throws RemoteException {
        call(TRANSACTION_resetUnicable, request()).recycle();
    }

    @Override
    public void getUnicableSetting(DVBUnicableSetting setting) throws RemoteException {
        Parcel reply = call(TRANSACTION_getUnicableSetting, request());
        if (reply.readInt() != 0 && setting != null)
            setting.readFromParcel(reply);
        reply.recycle();
    }

    @Override
    public void setUnicableSetting(DVBUnicableSetting setting) throws RemoteException {
        Parcel data = request();
        writeNullable(data, setting);
        call(TRANSACTION_setUnicableSetting, data).recycle();
    }

    @Override
    public String getSubRegionCodes() throws RemoteException {
        return readString(call(TRANSACTION_getVersion, request()));
    }

    @Override
    public String getAudioLanguageNames() throws RemoteException {
        return readString(call(TRANSACTION_getBuildDate, request()));
    }

    @Override
    public void setSecondPriorityAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_setLanguage, request(index)).recycle();
    }

    @Override
    public int getDvbTimeMode() throws RemoteException {
        return readInt(call(TRANSACTION_getLanguage, request()));
    }

    @Override
    public int getScreenMode() throws RemoteException {
        return readInt(call(TRANSACTION_getTimeZone, request()));
    }

    @Override
    public void recordDelete(int db_rec_id) throws RemoteException {
        call(TRANSACTION_setTimeZone, request(db_rec_id)).recycle();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        return readInt(call(TRANSACTION_isDaylightSaving, request())) != 0;
    }

    @Override
    public void registerListener(DVBEventCallback callback) throws RemoteException {
        Parcel data = request();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(TRANSACTION_registerCallback, data).recycle();
    }

    @Override
    public void unregisterListener(DVBEventCallback callback) throws RemoteException {
        Parcel data = request();
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(TRANSACTION_unregisterCallback, data).recycle();
    }

    @Override
    public void setConfigValue(String str, TVConfigValue value) throws RemoteException {
        Parcel data = request();
        data.writeString(str);
        writeNullable(data, value);
        call(TRANSACTION_setConfig, data).recycle();
    }

    @Override
    public TVConfigValue getTvConfig(String name) throws RemoteException {
        Parcel data = request();
        data.writeString(name);
        Parcel reply = call(TRANSACTION_getConfig, data);
        TVConfigValue result = reply.readInt() != 0 ? TVConfigValue.CREATOR.createFromParcel(reply) : null;
        reply.recycle();
        return result;
    }

    @Override
    public void setSkipFlag(boolean skipFlag) throws RemoteException {
        call(TRANSACTION_setDaylightSaving, request(skipFlag ? 1 : 0)).recycle();
    }

    @Override
    public boolean isBlocked() throws RemoteException {
        return readInt(call(TRANSACTION_isCiInserted, request())) != 0;
    }

    @Override
    public String getIso6392Region() throws RemoteException {
        return readString(call(TRANSACTION_getCiName, request()));
    }

    @Override
    public void recordCancel(int db_rec_id) throws RemoteException {
        call(TRANSACTION_setAudioLanguage, request(db_rec_id)).recycle();
    }

    @Override
    public int getParentalRating() throws RemoteException {
        return readInt(call(TRANSACTION_getAudioLanguage, request()));
    }

    @Override
    public void modifyRecordDuration(int duration) throws RemoteException {
        call(TRANSACTION_setSubtitleLanguage, request(duration)).recycle();
    }

    @Override
    public int getDeliveryType() throws RemoteException {
        return readInt(call(TRANSACTION_getSubtitleLanguage, request()));
    }

    @Override
    public void setTimeShiftDuration(int duration) throws RemoteException {
        call(TRANSACTION_setTeletextLanguage, request(duration)).recycle();
    }

    @Override
    public int getAudioOutputMode() throws RemoteException {
        return readInt(call(TRANSACTION_getTeletextLanguage, request()));
    }

    @Override
    public void setIso6392Region(String audioLanguageList) throws RemoteException {
        Parcel data = request();
        data.writeString(audioLanguageList);
        call(TRANSACTION_setMenuLanguageCode, data).recycle();
    }

    @Override
    public String getCaServerIp() throws RemoteException {
        return readString(call(TRANSACTION_getMenuLanguageCode, request()));
    }

    @Override
    public String getCaServerPort() throws RemoteException {
        return readString(call(TRANSACTION_getSerialNumber, request()));
    }

    @Override
    public String getDvbInfo() throws RemoteException {
        return readString(call(TRANSACTION_getHardwareVersion, request()));
    }

    @Override
    public void forwardTimeShifting(int speed) throws RemoteException {
        call(TRANSACTION_setSleepTimer, request(speed)).recycle();
    }

    @Override
    public int getFirstPriorityAudioIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getSleepTimer, request()));
    }

    @Override
    public void forceParentalRatingCheck() throws RemoteException {
        call(TRANSACTION_reboot, request()).recycle();
    }

    @Override
    public void backwardTimeShifting(int speed) throws RemoteException {
        call(TRANSACTION_setOsdTimeout, request(speed)).recycle();
    }

    @Override
    public int getSecondPriorityAudioIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getOsdTimeout, request()));
    }

    @Override
    public void seekTimeShifting(int milli_sec) throws RemoteException {
        call(TRANSACTION_setOsdTransparency, request(milli_sec)).recycle();
    }

    @Override
    public int getCurrentServiceId() throws RemoteException {
        return readInt(call(TRANSACTION_getOsdTransparency, request()));
    }

    @Override
    public int preloadDbFromSatInfo(List satInfos) throws RemoteException {
        Parcel data = request();
        data.writeTypedList(satInfos);
        return readInt(call(TRANSACTION_setSatelliteList, data));
    }

    @Override
    public void setCaServerAddress(String ip, String port) throws RemoteException {
        Parcel data = request();
        data.writeString(ip);
        data.writeString(port);
        call(TRANSACTION_setProperty, data).recycle();
    }

    @Override
    public String getVersionDate() throws RemoteException {
        return readString(call(TRANSACTION_getSoftwareVersion, request()));
    }

    @Override
    public String getAudioLanguageList() throws RemoteException {
        return readString(call(TRANSACTION_getModel, request()));
    }

    @Override
    public int requestService(int serviceId) throws RemoteException {
        return readInt(call(TRANSACTION_getChannelNumber, request(serviceId)));
    }

    @Override
    public void forwardPvr(int speed) throws RemoteException {
        call(TRANSACTION_setFavoriteGroup, request(speed)).recycle();
    }

    @Override
    public int getCurrentServiceNumber() throws RemoteException {
        return readInt(call(TRANSACTION_getFavoriteGroup, request()));
    }

    @Override
    public void backwardPvr(int speed) throws RemoteException {
        call(TRANSACTION_setChannelSort, request(speed)).recycle();
    }

    @Override
    public String getFirstPriorityAudio() throws RemoteException {
        return readString(call(TRANSACTION_getCurrentChannelName, request()));
    }

    @Override
    public int getCurrentServiceType() throws RemoteException {
        return readInt(call(TRANSACTION_getChannelSort, request()));
    }

    @Override
    public void seekPvr(int milli_sec) throws RemoteException {
        call(TRANSACTION_setVideoFormat, request(milli_sec)).recycle();
    }

    @Override
    public String getFirstAudioLanguage() throws RemoteException {
        return readString(call(TRANSACTION_getVideoFormatName, request()));
    }

    @Override
    public int getCurrentMode() throws RemoteException {
        return readInt(call(TRANSACTION_getVideoFrameRate, request()));
    }

    @Override
    public String getSecondPriorityAudio() throws RemoteException {
        return readString(call(TRANSACTION_getDeviceId, request()));
    }
}
