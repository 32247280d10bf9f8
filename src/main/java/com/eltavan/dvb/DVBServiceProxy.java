/*
 * Turns each DVBService call into a blocking binder transaction. request starts a parcel with the
 * interface token and any int arguments, and a method may then append strings, typed lists or
 * nullable parcelables in parameter order. call sends the parcel under the method's transaction
 * code and consumes the reply's exception header. readInt and readString unpack a single result,
 * while the out-parameter methods fill the object the caller passed in. Parcels change hands along
 * this chain: call recycles the request on every path, and whoever takes the reply recycles it
 * once. Because write order is the wire layout, any reordering here must be matched where the stub
 * reads.
 */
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
    /**
     * Written first into every request parcel by request; it must be the same token the service
     * side expects for this interface.
     */
    private static final String DESCRIPTOR = "com.eltavan.dvb.IDVBService";
    /**
     * Binder of the service process; every method transacts through it, and asBinder hands it
     * back.
     */
    private final IBinder remote;

    /**
     * remote is not checked here; a null binder surfaces on the first call as a
     * NullPointerException thrown out of call after the reply is recycled.
     */
    public DVBServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Returns the remote binder itself rather than a local object, so code comparing binders or
     * registering for binder death sees the service.
     */
    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel: the interface token, then the given int arguments (booleans as 1/0). */
    private static Parcel request(int... args) {
        // Taken from the parcel pool; ownership passes to call, which recycles it after the
        // transaction.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Ints go in parameter order right after the token; for example request(x, y, width,
        // height) yields the token followed by four ints, and request() leaves only the token.
        for (int arg : args)
            data.writeInt(arg);
        return data;
    }

    /** Sends data (recycled here) and returns the reply past its exception header; the caller recycles it. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        // Obtained before transact so the service has somewhere to write; on success the caller
        // owns it and must recycle it.
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call, so the calling thread waits until the service has
            // written the reply.
            remote.transact(code, data, reply, 0);
            // Reads the exception header the service wrote first and rethrows any service-side
            // exception here; only after this does the read position sit on the result values.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on both success and failure, so no method may touch its request parcel after
            // call returns or throws.
            data.recycle();
        }
    }

    /**
     * Writes a presence flag and then the object's own fields: a null value becomes the single int
     * 0, and a present one becomes 1 followed by whatever its writeToParcel writes.
     */
    private static void writeNullable(Parcel data, Parcelable value) {
        data.writeInt(value != null ? 1 : 0);
        if (value != null)
            value.writeToParcel(data, 0);
    }

    /**
     * Reads the one int result and recycles the reply at once, so a reply handed here must not be
     * read again.
     */
    private static int readInt(Parcel reply) {
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * Same pattern as readInt for a string result; a null string written by the service comes back
     * as null.
     */
    private static String readString(Parcel reply) {
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public int getMode() throws RemoteException {
        // No arguments, so the request holds only the token and the reply carries a single int
        // after its exception header.
        return readInt(call(TRANSACTION_getMode, request()));
    }

    @Override
    public void setVoltage(int voltage) throws RemoteException {
        // Void calls still wait for the reply, so a service-side exception reaches the caller
        // through readException; the reply is empty after that and is simply recycled.
        call(TRANSACTION_setVoltage, request(voltage)).recycle();
    }

    @Override
    public String getRecorderStorePath() throws RemoteException {
        return readString(call(TRANSACTION_getRecorderStorePath, request()));
    }

    @Override
    public int timerGetTotalDuration() throws RemoteException {
        return readInt(call(TRANSACTION_timerGetTotalDuration, request()));
    }

    @Override
    public void stopRecording() throws RemoteException {
        call(TRANSACTION_stopRecording, request()).recycle();
    }

    @Override
    public void setVideoWindow(int x, int y, int width, int height) throws RemoteException {
        call(TRANSACTION_setVideoWindow, request(x, y, width, height)).recycle();
    }

    @Override
    public void setTone22k(int tone) throws RemoteException {
        call(TRANSACTION_setTone22k, request(tone)).recycle();
    }

    @Override
    public void setTtxRegion(int index) throws RemoteException {
        call(TRANSACTION_setTtxRegion, request(index)).recycle();
    }

    @Override
    public void setSubRegion(int index) throws RemoteException {
        call(TRANSACTION_setSubRegion, request(index)).recycle();
    }

    @Override
    public void setFirstSubRegion(int index) throws RemoteException {
        call(TRANSACTION_setFirstSubRegion, request(index)).recycle();
    }

    @Override
    public void setVideoDisable(boolean disable) throws RemoteException {
        // Booleans travel as ints, 1 for true and 0 for false, since request only takes ints.
        call(TRANSACTION_setVideoDisable, request(disable ? 1 : 0)).recycle();
    }

    @Override
    public void enableVideoBlackout(boolean enable) throws RemoteException {
        call(TRANSACTION_enableVideoBlackout, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public boolean timerStop() throws RemoteException {
        // Any nonzero int from the service reads as true, not only 1.
        return readInt(call(TRANSACTION_timerStop, request())) != 0;
    }

    @Override
    public void playTimeShifting() throws RemoteException {
        call(TRANSACTION_playTimeShifting, request()).recycle();
    }

    @Override
    public void setAvSync(boolean enable) throws RemoteException {
        call(TRANSACTION_setAvSync, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void setUpdateSysTime(boolean isNeedUpdate) throws RemoteException {
        call(TRANSACTION_setUpdateSysTime, request(isNeedUpdate ? 1 : 0)).recycle();
    }

    @Override
    public void setSubtitleOn(boolean subOn) throws RemoteException {
        call(TRANSACTION_setSubtitleOn, request(subOn ? 1 : 0)).recycle();
    }

    @Override
    public void setLcnSwitchFlag(boolean lcnSwitch) throws RemoteException {
        call(TRANSACTION_setLcnSwitchFlag, request(lcnSwitch ? 1 : 0)).recycle();
    }

    @Override
    public boolean isTimeShiftMode() throws RemoteException {
        return readInt(call(TRANSACTION_isTimeShiftMode, request())) != 0;
    }

    @Override
    public void saveLcnSwitch(boolean lcnSwitch) throws RemoteException {
        call(TRANSACTION_saveLcnSwitch, request(lcnSwitch ? 1 : 0)).recycle();
    }

    @Override
    public boolean isPvrAvailable() throws RemoteException {
        return readInt(call(TRANSACTION_isPvrAvailable, request())) != 0;
    }

    @Override
    public void setStaticFrameMode(boolean isStaticFrameMode) throws RemoteException {
        call(TRANSACTION_setStaticFrameMode, request(isStaticFrameMode ? 1 : 0)).recycle();
    }

    @Override
    public void stopPlaying(boolean release_ts) throws RemoteException {
        call(TRANSACTION_stopPlaying, request(release_ts ? 1 : 0)).recycle();
    }

    @Override
    public boolean isTdtReceived() throws RemoteException {
        return readInt(call(TRANSACTION_isTdtReceived, request())) != 0;
    }

    @Override
    public void setSecondSubRegion(int index) throws RemoteException {
        call(TRANSACTION_setSecondSubRegion, request(index)).recycle();
    }

    @Override
    public int getRecordDuration() throws RemoteException {
        // Getters like this return the service's int unchanged; any unit or meaning comes from the
        // service side.
        return readInt(call(TRANSACTION_getRecordDuration, request()));
    }

    @Override
    public int getCurrentRecordTotalDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getCurrentRecordTotalDuration, request()));
    }

    @Override
    public void setSubType(int subType) throws RemoteException {
        call(TRANSACTION_setSubType, request(subType)).recycle();
    }

    @Override
    public void startTimeShifting() throws RemoteException {
        call(TRANSACTION_startTimeShifting, request()).recycle();
    }

    @Override
    public void setOkListSortMode(int sortMode) throws RemoteException {
        call(TRANSACTION_setOkListSortMode, request(sortMode)).recycle();
    }

    @Override
    public int getTimeShiftingDuration() throws RemoteException {
        return readInt(call(TRANSACTION_getTimeShiftingDuration, request()));
    }

    @Override
    public void pauseTimeShifting() throws RemoteException {
        call(TRANSACTION_pauseTimeShifting, request()).recycle();
    }

    @Override
    public void setDvbTimeMode(int timeMode) throws RemoteException {
        call(TRANSACTION_setDvbTimeMode, request(timeMode)).recycle();
    }

    @Override
    public int getMonitorStatus() throws RemoteException {
        return readInt(call(TRANSACTION_getMonitorStatus, request()));
    }

    @Override
    public void playByServiceId(int service_id, boolean lock_check, String audio_language) throws RemoteException {
        // The ints go through request first and the string is appended after, so the wire order is
        // service id, lock flag, audio language; a null language is written as a null string.
        Parcel data = request(service_id, lock_check ? 1 : 0);
        data.writeString(audio_language);
        call(TRANSACTION_playByServiceId, data).recycle();
    }

    @Override
    public void playByServiceNumber(int source, int listType, int number, boolean lockCheck, String audioLanguage) throws RemoteException {
        // Four ints in parameter order, with lockCheck as 1/0, followed by the language string.
        Parcel data = request(source, listType, number, lockCheck ? 1 : 0);
        data.writeString(audioLanguage);
        call(TRANSACTION_playByServiceNumber, data).recycle();
    }

    @Override
    public void setLockPassword(String passwd) throws RemoteException {
        // request() with no ints leaves just the token, so the password string directly follows
        // it.
        Parcel data = request();
        data.writeString(passwd);
        call(TRANSACTION_setLockPassword, data).recycle();
    }

    @Override
    public int getVoltage() throws RemoteException {
        return readInt(call(TRANSACTION_getVoltage, request()));
    }

    @Override
    public int getStatus() throws RemoteException {
        return readInt(call(TRANSACTION_getStatus, request()));
    }

    @Override
    public int getTtxRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getTtxRegionIdx, request()));
    }

    @Override
    public int getTtxRegionCode() throws RemoteException {
        return readInt(call(TRANSACTION_getTtxRegionCode, request()));
    }

    @Override
    public boolean isPrimaryFlagSet() throws RemoteException {
        return readInt(call(TRANSACTION_isPrimaryFlagSet, request())) != 0;
    }

    @Override
    public boolean isSecondaryFlagSet() throws RemoteException {
        return readInt(call(TRANSACTION_isSecondaryFlagSet, request())) != 0;
    }

    @Override
    public void setDvbMode(boolean isDvbMode) throws RemoteException {
        call(TRANSACTION_setDvbMode, request(isDvbMode ? 1 : 0)).recycle();
    }

    @Override
    public void stopTimeShifting(boolean playLastChannel) throws RemoteException {
        call(TRANSACTION_stopTimeShifting, request(playLastChannel ? 1 : 0)).recycle();
    }

    @Override
    public void recordByServiceId(int serviceId, int start, int duration, int repeat, int week, boolean isTimeshift) throws RemoteException {
        // Six ints in parameter order, the last being isTimeshift as 1/0.
        call(TRANSACTION_recordByServiceId, request(serviceId, start, duration, repeat, week, isTimeshift ? 1 : 0)).recycle();
    }

    @Override
    public void recordPlaying(int serviceId, int duration, boolean isTimeshift) throws RemoteException {
        call(TRANSACTION_recordPlaying, request(serviceId, duration, isTimeshift ? 1 : 0)).recycle();
    }

    @Override
    public void recordByEventId(int eventId, int recType, int dbId) throws RemoteException {
        // Three ints in parameter order; the reply carries no value and is recycled after its
        // exception check.
        call(TRANSACTION_recordByEventId, request(eventId, recType, dbId)).recycle();
    }

    @Override
    public void setStatus(int status) throws RemoteException {
        call(TRANSACTION_setStatus, request(status)).recycle();
    }

    @Override
    public void setVideoOutputMode(int mode) throws RemoteException {
        call(TRANSACTION_setVideoOutputMode, request(mode)).recycle();
    }

    @Override
    public void recordModify(int db_rec_id, int rec_type, int db_id, int schedule_start, int duration, int repeat, int week) throws RemoteException {
        // Seven ints in parameter order; swapping any two here would shift those fields for the
        // service without any error.
        call(TRANSACTION_recordModify, request(db_rec_id, rec_type, db_id, schedule_start, duration, repeat, week)).recycle();
    }

    @Override
    public int timerGetCollision(int timer_id, int start, int duration, int repeat, int week) throws RemoteException {
        // Five ints in parameter order; the collision result is the service's int, returned as
        // read.
        return readInt(call(TRANSACTION_timerGetCollision, request(timer_id, start, duration, repeat, week)));
    }

    @Override
    public void resumeTimeShifting() throws RemoteException {
        call(TRANSACTION_resumeTimeShifting, request()).recycle();
    }

    @Override
    public void setRecorderStorePath(String path) throws RemoteException {
        Parcel data = request();
        data.writeString(path);
        call(TRANSACTION_setRecorderStorePath, data).recycle();
    }

    @Override
    public String getLanguageNames() throws RemoteException {
        return readString(call(TRANSACTION_getLanguageNames, request()));
    }

    @Override
    public int getSubRegionId() throws RemoteException {
        return readInt(call(TRANSACTION_getSubRegionId, request()));
    }

    @Override
    public void setVideoBrightness(int brightness) throws RemoteException {
        call(TRANSACTION_setVideoBrightness, request(brightness)).recycle();
    }

    @Override
    public int getFirstSubRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getFirstSubRegionIdx, request()));
    }

    @Override
    public void setVideoContrast(int contrast) throws RemoteException {
        call(TRANSACTION_setVideoContrast, request(contrast)).recycle();
    }

    @Override
    public int getSecondSubRegionIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getSecondSubRegionIdx, request()));
    }

    @Override
    public boolean isLnbVoltageIncreased() throws RemoteException {
        return readInt(call(TRANSACTION_isLnbVoltageIncreased, request())) != 0;
    }

    @Override
    public boolean isCaReady() throws RemoteException {
        return readInt(call(TRANSACTION_isCaReady, request())) != 0;
    }

    @Override
    public boolean addEventTimer(int start, int duration, int repeat, int week, int event_id) throws RemoteException {
        // Sends the five ints in parameter order and returns the service's result as a boolean,
        // true for any nonzero int.
        return readInt(call(TRANSACTION_addEventTimer, request(start, duration, repeat, week, event_id))) != 0;
    }

    @Override
    public boolean addServiceTimer(int start, int duration, int repeat, int week, int service_id) throws RemoteException {
        return readInt(call(TRANSACTION_addServiceTimer, request(start, duration, repeat, week, service_id))) != 0;
    }

    @Override
    public boolean deleteTimer(int db_timer_id) throws RemoteException {
        return readInt(call(TRANSACTION_deleteTimer, request(db_timer_id))) != 0;
    }

    @Override
    public boolean modifyTimer(int db_timer_id, int timer_type, int start, int duration, int repeat, int week, int event_id) throws RemoteException {
        // Seven ints in parameter order, the same shape as recordModify but with a boolean result.
        return readInt(call(TRANSACTION_modifyTimer, request(db_timer_id, timer_type, start, duration, repeat, week, event_id))) != 0;
    }

    @Override
    public int recBookGetCollision(int db_rec_id, int start, int duration, int repeat, int week) throws RemoteException {
        return readInt(call(TRANSACTION_recBookGetCollision, request(db_rec_id, start, duration, repeat, week)));
    }

    @Override
    public boolean isUpdateSysTime() throws RemoteException {
        return readInt(call(TRANSACTION_isUpdateSysTime, request())) != 0;
    }

    @Override
    public boolean timerCancelRecord(int db_rec_id) throws RemoteException {
        return readInt(call(TRANSACTION_timerCancelRecord, request(db_rec_id))) != 0;
    }

    @Override
    public boolean timerModifyDuration(int duration) throws RemoteException {
        return readInt(call(TRANSACTION_timerModifyDuration, request(duration))) != 0;
    }

    @Override
    public int getSubType() throws RemoteException {
        return readInt(call(TRANSACTION_getSubType, request()));
    }

    @Override
    public void destroyScan() throws RemoteException {
        call(TRANSACTION_destroyScan, request()).recycle();
    }

    @Override
    public void pauseMonitor() throws RemoteException {
        call(TRANSACTION_pauseMonitor, request()).recycle();
    }

    @Override
    public void stopScan(boolean store) throws RemoteException {
        // store goes as 1/0; this method gets no result beyond the exception check.
        call(TRANSACTION_stopScan, request(store ? 1 : 0)).recycle();
    }

    @Override
    public void resumeMonitor() throws RemoteException {
        call(TRANSACTION_resumeMonitor, request()).recycle();
    }

    @Override
    public void pausePvr() throws RemoteException {
        call(TRANSACTION_pausePvr, request()).recycle();
    }

    @Override
    public void setVideoSaturation(int saturation) throws RemoteException {
        call(TRANSACTION_setVideoSaturation, request(saturation)).recycle();
    }

    @Override
    public void setOsdLevel(int level) throws RemoteException {
        call(TRANSACTION_setOsdLevel, request(level)).recycle();
    }

    @Override
    public void setScreenMode(int mode) throws RemoteException {
        call(TRANSACTION_setScreenMode, request(mode)).recycle();
    }

    @Override
    public void getTimeShiftingInfo(DVBTimeShiftInfo info) throws RemoteException {
        // The reply holds a presence flag before the info fields, so a 0 flag leaves info exactly
        // as the caller passed it.
        Parcel reply = call(TRANSACTION_getTimeShiftingInfo, request());
        // With a null info the fields stay unread, which does no harm because the reply is
        // recycled right after.
        if (reply.readInt() != 0 && info != null)
            info.readFrom(reply);
        reply.recycle();
    }

    @Override
    public void startScan(int source, int scanType, List frontParas, List secondFrontParas, int scanOption, DVBSatelliteParameter satellite, String audioLanguage) throws RemoteException {
        // Wire order is source, scan type, both typed lists, scan option, the satellite as a
        // nullable parcelable, and then the language string.
        Parcel data = request(source, scanType);
        // writeTypedList writes a count and then each element through its own writeToParcel, so
        // the elements must be Parcelable; a null list is written as count -1, which keeps it
        // apart from an empty list.
        data.writeTypedList(frontParas);
        data.writeTypedList(secondFrontParas);
        data.writeInt(scanOption);
        // satellite may be null, in which case only the int 0 is sent in its place.
        writeNullable(data, satellite);
        data.writeString(audioLanguage);
        call(TRANSACTION_startScan, data).recycle();
    }

    @Override
    public void stopPvr(boolean playLastService) throws RemoteException {
        call(TRANSACTION_stopPvr, request(playLastService ? 1 : 0)).recycle();
    }

    @Override
    public void resumePvr() throws RemoteException {
        call(TRANSACTION_resumePvr, request()).recycle();
    }

    @Override
    public void resetRotorStatusCache() throws RemoteException {
        call(TRANSACTION_resetRotorStatusCache, request()).recycle();
    }

    @Override
    public void clearVideoBuffer() throws RemoteException {
        call(TRANSACTION_clearVideoBuffer, request()).recycle();
    }

    @Override
    public void setFrontendPara(int source, DVBSatelliteParameter sat, DVBFrontEndPara front) throws RemoteException {
        // source comes first, then the satellite and the front end each as a flag plus fields, so
        // either of them may be null.
        Parcel data = request(source);
        writeNullable(data, sat);
        writeNullable(data, front);
        call(TRANSACTION_setFrontendPara, data).recycle();
    }

    @Override
    public void getSignalInfo(DVBFrontendSignalInfo info) throws RemoteException {
        // Same presence-flag pattern as getTimeShiftingInfo; when the flag is set, readFromParcel
        // takes the lock flag, bit error rate, SNR and strength in the order writeToParcel wrote
        // them.
        Parcel reply = call(TRANSACTION_getSignalInfo, request());
        if (reply.readInt() != 0 && info != null)
            info.readFromParcel(reply);
        reply.recycle();
    }

    @Override
    public void resumePlayback(String modulename, int flags) throws RemoteException {
        Parcel data = request();
        // Here the string comes before the int because the write order follows the parameter list,
        // not a fixed ints-first rule.
        data.writeString(modulename);
        data.writeInt(flags);
        call(TRANSACTION_resumePlayback, data).recycle();
    }

    @Override
    public int getDbVersion() throws RemoteException {
        return readInt(call(TRANSACTION_getDbVersion, request()));
    }

    @Override
    public void setUbFrequencies(int[] serviceIds) throws RemoteException {
        Parcel data = request();
        // writeIntArray writes the length and then the values; a null array is written as length
        // -1.
        data.writeIntArray(serviceIds);
        call(TRANSACTION_setUbFrequencies, data).recycle();
    }

    @Override
    public void startPvr(int recid, String filePath) throws RemoteException {
        // recid goes through request, with the file path string appended after it.
        Parcel data = request(recid);
        data.writeString(filePath);
        call(TRANSACTION_startPvr, data).recycle();
    }

    @Override
    public void setLnbPower(boolean enable) throws RemoteException {
        call(TRANSACTION_setLnbPower, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void clearCacheData() throws RemoteException {
        call(TRANSACTION_clearCacheData, request()).recycle();
    }

    @Override
    public void clearOsd() throws RemoteException {
        call(TRANSACTION_clearOsd, request()).recycle();
    }

    @Override
    public void setParentalRating(int level) throws RemoteException {
        call(TRANSACTION_setParentalRating, request(level)).recycle();
    }

    @Override
    public void setAudioOutputMode(int mode) throws RemoteException {
        call(TRANSACTION_setAudioOutputMode, request(mode)).recycle();
    }

    @Override
    public void switchCurrentAudio(int aud_idx) throws RemoteException {
        call(TRANSACTION_switchCurrentAudio, request(aud_idx)).recycle();
    }

    @Override
    public boolean isSubtitleOn() throws RemoteException {
        return readInt(call(TRANSACTION_isSubtitleOn, request())) != 0;
    }

    @Override
    public void switchTimeshiftAudio(int pid, int fmt, boolean is_active_stream) throws RemoteException {
        // pid, fmt and the 1/0 flag, in parameter order.
        call(TRANSACTION_switchTimeshiftAudio, request(pid, fmt, is_active_stream ? 1 : 0)).recycle();
    }

    @Override
    public boolean isRecording() throws RemoteException {
        return readInt(call(TRANSACTION_isRecording, request())) != 0;
    }

    @Override
    public void setFirstAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_setFirstAudioLanguage, request(index)).recycle();
    }

    @Override
    public int getOkListSortMode() throws RemoteException {
        return readInt(call(TRANSACTION_getOkListSortMode, request()));
    }

    @Override
    public boolean isLcnSwitch() throws RemoteException {
        return readInt(call(TRANSACTION_isLcnSwitch, request())) != 0;
    }

    @Override
    public boolean isStaticFrameMode() throws RemoteException {
        return readInt(call(TRANSACTION_isStaticFrameMode, request())) != 0;
    }

    @Override
    public void setLnbOutput(boolean enable) throws RemoteException {
        call(TRANSACTION_setLnbOutput, request(enable ? 1 : 0)).recycle();
    }

    @Override
    public void setIncreasedLnbVoltage(boolean is_increased_lnb_voltage) throws RemoteException {
        call(TRANSACTION_setIncreasedLnbVoltage, request(is_increased_lnb_voltage ? 1 : 0)).recycle();
    }

    @Override
    public void switchPriorityAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_switchPriorityAudioLanguage, request(index)).recycle();
    }

    @Override
    public void sendRotorCommand(int cmd, String param) throws RemoteException {
        // cmd goes first as an int, then the param string, which may be null.
        Parcel data = request(cmd);
        data.writeString(param);
        call(TRANSACTION_sendRotorCommand, data).recycle();
    }

    @Override
    public void showOsd() throws RemoteException {
        call(TRANSACTION_showOsd, request()).recycle();
    }

    @Override
    public void getUnicableSetting(DVBUnicableSetting setting) throws RemoteException {
        // Fills the caller's setting only when the reply's flag is nonzero and setting is not
        // null; otherwise setting is left untouched.
        Parcel reply = call(TRANSACTION_getUnicableSetting, request());
        if (reply.readInt() != 0 && setting != null)
            setting.readFromParcel(reply);
        reply.recycle();
    }

    @Override
    public void setUnicableSetting(DVBUnicableSetting setting) throws RemoteException {
        Parcel data = request();
        // Same nullable layout the getter reads back: a flag and, if present, the setting's
        // fields.
        writeNullable(data, setting);
        call(TRANSACTION_setUnicableSetting, data).recycle();
    }

    @Override
    public String getSubRegionCodes() throws RemoteException {
        return readString(call(TRANSACTION_getSubRegionCodes, request()));
    }

    @Override
    public String getAudioLanguageNames() throws RemoteException {
        return readString(call(TRANSACTION_getAudioLanguageNames, request()));
    }

    @Override
    public void setSecondPriorityAudioLanguage(int index) throws RemoteException {
        call(TRANSACTION_setSecondPriorityAudioLanguage, request(index)).recycle();
    }

    @Override
    public int getDvbTimeMode() throws RemoteException {
        return readInt(call(TRANSACTION_getDvbTimeMode, request()));
    }

    @Override
    public int getScreenMode() throws RemoteException {
        return readInt(call(TRANSACTION_getScreenMode, request()));
    }

    @Override
    public void recordDelete(int db_rec_id) throws RemoteException {
        call(TRANSACTION_recordDelete, request(db_rec_id)).recycle();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        return readInt(call(TRANSACTION_isPlaying, request())) != 0;
    }

    @Override
    public void registerListener(DVBEventCallback callback) throws RemoteException {
        Parcel data = request();
        // The callback crosses as its binder, so the service can call onEvent back into this
        // process; a null callback sends a null binder rather than failing here.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(TRANSACTION_registerListener, data).recycle();
    }

    @Override
    public void unregisterListener(DVBEventCallback callback) throws RemoteException {
        Parcel data = request();
        // Writes the callback exactly as registerListener does, so passing the same callback
        // instance sends the same binder.
        data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        call(TRANSACTION_unregisterListener, data).recycle();
    }

    @Override
    public void setConfigValue(String name, TVConfigValue value) throws RemoteException {
        Parcel data = request();
        // The name string comes first, then the value as a presence flag plus fields, so a null
        // value is sent as 0.
        data.writeString(name);
        writeNullable(data, value);
        call(TRANSACTION_setConfigValue, data).recycle();
    }

    @Override
    public TVConfigValue getTvConfig(String name) throws RemoteException {
        Parcel data = request();
        data.writeString(name);
        // The name travels as the only argument after the token; the reply is read below before it
        // is recycled.
        Parcel reply = call(TRANSACTION_getTvConfig, data);
        // A 0 flag yields null; otherwise TVConfigValue.CREATOR builds a new object from the
        // fields that follow.
        TVConfigValue result = reply.readInt() != 0 ? TVConfigValue.CREATOR.createFromParcel(reply) : null;
        // Recycled only after the value is fully read, since createFromParcel reads straight from
        // this reply.
        reply.recycle();
        return result;
    }

    @Override
    public void setSkipFlag(boolean skipFlag) throws RemoteException {
        call(TRANSACTION_setSkipFlag, request(skipFlag ? 1 : 0)).recycle();
    }

    @Override
    public boolean isBlocked() throws RemoteException {
        return readInt(call(TRANSACTION_isBlocked, request())) != 0;
    }

    @Override
    public String getIso6392Region() throws RemoteException {
        return readString(call(TRANSACTION_getIso6392Region, request()));
    }

    @Override
    public void recordCancel(int db_rec_id) throws RemoteException {
        call(TRANSACTION_recordCancel, request(db_rec_id)).recycle();
    }

    @Override
    public int getParentalRating() throws RemoteException {
        return readInt(call(TRANSACTION_getParentalRating, request()));
    }

    @Override
    public void modifyRecordDuration(int duration) throws RemoteException {
        call(TRANSACTION_modifyRecordDuration, request(duration)).recycle();
    }

    @Override
    public int getDeliveryType() throws RemoteException {
        return readInt(call(TRANSACTION_getDeliveryType, request()));
    }

    @Override
    public void setTimeShiftDuration(int duration) throws RemoteException {
        call(TRANSACTION_setTimeShiftDuration, request(duration)).recycle();
    }

    @Override
    public int getAudioOutputMode() throws RemoteException {
        return readInt(call(TRANSACTION_getAudioOutputMode, request()));
    }

    @Override
    public void setIso6392Region(String audioLanguageList) throws RemoteException {
        Parcel data = request();
        // A single string after the token; null is allowed and is sent as a null string.
        data.writeString(audioLanguageList);
        call(TRANSACTION_setIso6392Region, data).recycle();
    }

    @Override
    public String getCaServerIp() throws RemoteException {
        return readString(call(TRANSACTION_getCaServerIp, request()));
    }

    @Override
    public String getCaServerPort() throws RemoteException {
        return readString(call(TRANSACTION_getCaServerPort, request()));
    }

    @Override
    public String getDvbInfo() throws RemoteException {
        return readString(call(TRANSACTION_getDvbInfo, request()));
    }

    @Override
    public void forwardTimeShifting(int speed) throws RemoteException {
        call(TRANSACTION_forwardTimeShifting, request(speed)).recycle();
    }

    @Override
    public int getFirstPriorityAudioIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getFirstPriorityAudioIdx, request()));
    }

    @Override
    public void forceParentalRatingCheck() throws RemoteException {
        call(TRANSACTION_forceParentalRatingCheck, request()).recycle();
    }

    @Override
    public void backwardTimeShifting(int speed) throws RemoteException {
        call(TRANSACTION_backwardTimeShifting, request(speed)).recycle();
    }

    @Override
    public int getSecondPriorityAudioIdx() throws RemoteException {
        return readInt(call(TRANSACTION_getSecondPriorityAudioIdx, request()));
    }

    @Override
    public void seekTimeShifting(int milli_sec) throws RemoteException {
        // The offset goes as one int; as written, the parameter name gives milliseconds.
        call(TRANSACTION_seekTimeShifting, request(milli_sec)).recycle();
    }

    @Override
    public int getCurrentServiceId() throws RemoteException {
        return readInt(call(TRANSACTION_getCurrentServiceId, request()));
    }

    @Override
    public int preloadDbFromSatInfo(List satInfos) throws RemoteException {
        Parcel data = request();
        // Each element is written by its own writeToParcel after a count, and the int in the reply
        // is returned unchanged.
        data.writeTypedList(satInfos);
        return readInt(call(TRANSACTION_preloadDbFromSatInfo, data));
    }

    @Override
    public void setCaServerAddress(String ip, String port) throws RemoteException {
        Parcel data = request();
        data.writeString(ip);
        // ip is written before port, the order the service side must read them.
        data.writeString(port);
        call(TRANSACTION_setCaServerAddress, data).recycle();
    }

    @Override
    public String getVersionDate() throws RemoteException {
        return readString(call(TRANSACTION_getVersionDate, request()));
    }

    @Override
    public String getAudioLanguageList() throws RemoteException {
        return readString(call(TRANSACTION_getAudioLanguageList, request()));
    }

    @Override
    public int requestService(int serviceId) throws RemoteException {
        // Sends the service id and returns the service's int result as is.
        return readInt(call(TRANSACTION_requestService, request(serviceId)));
    }

    @Override
    public void forwardPvr(int speed) throws RemoteException {
        // speed is sent as given, with no range check on this side.
        call(TRANSACTION_forwardPvr, request(speed)).recycle();
    }

    @Override
    public int getCurrentServiceNumber() throws RemoteException {
        return readInt(call(TRANSACTION_getCurrentServiceNumber, request()));
    }

    @Override
    public void backwardPvr(int speed) throws RemoteException {
        call(TRANSACTION_backwardPvr, request(speed)).recycle();
    }

    @Override
    public String getFirstPriorityAudio() throws RemoteException {
        return readString(call(TRANSACTION_getFirstPriorityAudio, request()));
    }

    @Override
    public int getCurrentServiceType() throws RemoteException {
        return readInt(call(TRANSACTION_getCurrentServiceType, request()));
    }

    @Override
    public void seekPvr(int milli_sec) throws RemoteException {
        // Same single-int layout as seekTimeShifting, under its own transaction code.
        call(TRANSACTION_seekPvr, request(milli_sec)).recycle();
    }

    @Override
    public String getFirstAudioLanguage() throws RemoteException {
        return readString(call(TRANSACTION_getFirstAudioLanguage, request()));
    }

    @Override
    public int getCurrentMode() throws RemoteException {
        return readInt(call(TRANSACTION_getCurrentMode, request()));
    }

    @Override
    public String getSecondPriorityAudio() throws RemoteException {
        // A string getter like the others: the reply string is read and the reply recycled before
        // returning.
        return readString(call(TRANSACTION_getSecondPriorityAudio, request()));
    }
}
