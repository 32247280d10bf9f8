/*
 * Exposes the DVB control interface by extending DVBServiceStub and forwarding every call to one
 * shared DvbManager. Calls that change playing, scanning, recording, time-shift or PVR state run
 * the manager's matching do* method at once when DvbManager.directCall is set. Otherwise they post
 * a Message with a fixed what-code, plus a request object or boxed argument, to the manager's
 * handler, so the work runs later on the handler's thread. Settings are written to the manager's
 * SharedPreferences with commit() and read back with fixed defaults, while display settings go to
 * sysfs nodes through SysfsWriter. Checked exceptions from the frontend, recorder, timer and
 * monitor are logged, and many calls first test mode bits of the manager's currentMode through
 * DvbManager.hasMode.
 */
package com.eltavan.dvb;

import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;

import com.eltavan.dvbmw.DvbException;
import com.eltavan.dvbmw.RecordException;
import com.eltavan.dvbmw.TimerException;
import com.eltavan.dvbmw.SatellitePara;
import com.eltavan.osd.osd;

import java.io.File;
import java.util.List;

/**
 * All state is reached through the single DvbManager given at construction, so two instances built
 * over the same manager act on the same frontend, preferences, handler and mode bits.
 */
class DvbServiceImpl extends DVBServiceStub {
    /**
     * Set once in the constructor. Most methods use its prefs field without a null check, so the
     * manager must have prefs loaded before calls arrive; only setDvbTimeMode, getDvbTimeMode and
     * clearCacheData load them on demand.
     */
    final DvbManager service;

    DvbServiceImpl(DvbManager manager) {
        this.service = manager;
    }

    @Override
    public void setVoltage(int voltage)
    {
        // The voltage is sent to the frontend first and saved under "antnna_power" only when a
        // frontend exists. With no frontend the call is only logged, and getVoltage keeps
        // returning the earlier value or its default of 2.
        Log.d("DVBService", "setvoltage: fe_sec_voltage = " + voltage);
        if (this.service.frontend == null) {
            Log.d("DVBService", "setvoltage: mFE = null");
        }
        else {
            this.service.frontend.setVoltage(voltage);
            this.service.prefs.edit().putInt("antnna_power", voltage).commit();
        }
    }
    @Override
    public boolean timerStop() {
        // Returns true only when a timer exists and stopPlay completes without a TimerException; a
        // missing timer and a failed stop both give false.
        boolean ret = false;

        Log.d("DVBService", "timerStopPlay");
        if (this.service.timer == null)
            Log.e("DVBService", "timerStopPlay: mTimer = null");
        else {
            try {
                this.service.timer.stopPlay();
                ret = true;
            }
            catch (TimerException e)
            {
                Log.d("DVBService", "timerStopPlay failed");
                e.printStackTrace();
            }
        }
        return ret;
    }
    @Override
    public int timerGetTotalDuration() {
        // -1 stands for both "no timer" and "the timer threw", so a caller cannot tell the two
        // apart from the value alone.
        int i = -1;

        Log.d("DVBService", "timerGetCurrentTotalDuration");
        if (this.service.timer == null)
            Log.e("DVBService", "timerGetCurrentTotalDuration: mTimer = null");
        else {
            try {
                i = this.service.timer.getCurrentTotalDuration();
            }
            catch (TimerException e)
            {
                Log.d("DVBService", "timerGetCurrentTotalDuration failed");
                e.printStackTrace();
            }
        }
        return i;
    }
    @Override
    public void setTone22k(int tone) {
        // Unlike setVoltage, the tone is not written to preferences, and no getter in this class
        // reports it back.
        Log.d("DVBService", "set22k: fe_sec_22k = " + tone);
        if (this.service.frontend == null)
            Log.d("DVBService", "set22k: mFE = null");
        else
            this.service.frontend.setTone22k(tone);
    }

    @Override
    public void stopRecording() {
        Log.d("DVBService", "stopRecording: INTERFACE");
        // With directCall the stop runs on the caller's thread before this returns. Otherwise
        // message 2401 carries no payload and the stop runs later on the handler's thread, so the
        // caller may continue before recording has ended.
        if (DvbManager.directCall) {
            this.service.doStopRecording();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2401);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void setTtxRegion(int index) {
        // The same eight names that getLanguageNames returns are split here only to bound the
        // index. Indices 0 to 7 are saved under TTX_REGION_IDX; any other value returns without
        // changing what is stored. The split limit of 32 never trims this eight-token string.
        String[] regions = "English Deutsch Svenska/Suomi/Magyar Italiano Fran\u00e7ais Portugu\u00eas/Espa\u00f1ol Cesky/Slovencina T\u00fcrk\u00e7e".split(" ", 32);
        if ((index < 0) || (index >= regions.length))
        {
            return;
        }
        this.service.prefs.edit().putInt("TTX_REGION_IDX", index).commit();
    }
    @Override
    public String getRecorderStorePath() {
        Log.d("DVBService", "getRecorderStorePath enter");
        // Reads RECORDROOT, which setRecorderStorePath writes only after the recorder accepts the
        // path, and which clearCacheData removes along with every other key.
        String str = this.service.prefs.getString("RECORDROOT", "");
        Log.d("DVBService", "getRecorderStorePath: strRecoderStorePath " + str);
        return str;
    }
    @Override
    public void setSubRegion(int index) {
        // The 19 codes are the string getSubRegionCodes returns, so a code's position in it is the
        // index callers pass. Valid indices run from 0 to 18: for example 5 is saved, while 19 or
        // -1 is ignored.
        String[] regions = "eng deu rus fra ita por tur eus ara srp spa bul ces dan hrv hun nld pol ukr".split(" ", 32);
        if ((index < 0) || (index >= regions.length))
        {
            return;
        }
        this.service.prefs.edit().putInt("SUB_REGION_ID", index).commit();
    }
    @Override
    public int getRecordDuration() {
        Log.d("DVBService", "getRecordDuration");
        // Returns 0 both when there is no recorder and when the recorder throws.
        // getCurrentRecordTotalDuration uses -1 for the same two cases.
        int i = 0;
        if (this.service.recorder != null)
        {
            try
            {
                i = this.service.recorder.getRecordDuration();
            }
            catch (RecordException e)
            {
                Log.d("DVBService", "getRecordDuration failed");
                e.printStackTrace();
            }
        }
        return i;
    }
    @Override
    public void setFirstSubRegion(int index) {
        // Bounded by the same 19 codes as setSubRegion, but stored under its own key
        // FIRST_SUB_REGION_IDX, which getFirstSubRegionIdx reads.
        String[] regions = "eng deu rus fra ita por tur eus ara srp spa bul ces dan hrv hun nld pol ukr".split(" ", 32);
        if ((index < 0) || (index >= regions.length))
        {
            return;
        }
        this.service.prefs.edit().putInt("FIRST_SUB_REGION_IDX", index).commit();
    }
    @Override
    public int getCurrentRecordTotalDuration() {
        Log.d("DVBService", "GetCurrentRecordTotalDuration");
        int i = -1;
        if (this.service.recorder != null) {
            try {
                i = this.service.recorder.getCurrentRecordTotalDuration();
            }
            catch (RecordException e)
            {
                Log.d("DVBService", "GetCurrentRecordTotalDuration failed");
                e.printStackTrace();
            }
        }
        return i;
    }
    @Override
    public void setSecondSubRegion(int index) {
        String[] regions = "eng deu rus fra ita por tur eus ara srp spa bul ces dan hrv hun nld pol ukr".split(" ", 32);
        if ((index < 0) || (index >= regions.length))
        {
            return;
        }
        // The key SENCOND_SUB_REGION_IDX must be spelled the same here and in
        // getSecondSubRegionIdx; changing only one of them would leave the getter returning its
        // default 0.
        this.service.prefs.edit().putInt("SENCOND_SUB_REGION_IDX", index).commit();
    }
    @Override
    public int getTimeShiftingDuration() {
        // Written by setTimeShiftDuration. The value is 0 when it was never set or after
        // clearCacheData.
        int i = this.service.prefs.getInt("TIMESHIFTDURATION", 0);
        Log.d("DVBService", "getTimeShiftingDuration :" + i + " s");
        return i;
    }
    @Override
    public void setSubType(int subType) {
        // Stored without any range check; getSubType reads it back with a default of 0.
        this.service.prefs.edit().putInt("SUB_TYPE", subType).commit();
    }
    @Override
    public void setOkListSortMode(int sortMode) {
        Log.d("DVBService", "setOkListSortMode");
        // Kept only in the manager field, not in preferences, unlike most settings in this class.
        // getOkListSortMode returns the same field.
        this.service.okListSortMode = sortMode;
    }
    @Override
    public boolean isRecording() {
        // The same hasMode(currentMode, 2) test blocks setFrontendPara and selects the recording
        // branch of requestService, so all three agree on when recording is active.
        return DvbManager.hasMode(this.service.currentMode, 2);
    }
    @Override
    public void setDvbTimeMode(int timeMode) {
        // The mode is saved under DVB_TIME only after monitor.setTimeMode succeeds. With no
        // monitor, or when a DvbException is thrown, nothing is stored and getDvbTimeMode keeps
        // returning the old value.
        Log.d("DVBService", "setDVBTimeMode,mode=" + timeMode);
        if (this.service.monitor != null)
            try {
                this.service.monitor.setTimeMode(timeMode);
                if (this.service.prefs == null) {
                    // prefs may still be null at this point, so it is loaded from the context's
                    // default preferences before the write; getDvbTimeMode does the same before
                    // its read.
                    this.service.prefs = PreferenceManager.getDefaultSharedPreferences(this.service.context);
                }
                this.service.prefs.edit().putInt("DVB_TIME", timeMode).commit();
            } catch (DvbException e) {
                e.printStackTrace();
            }
    }
    @Override
    public boolean isTimeShiftMode() {
        // The same hasMode(currentMode, 259) result is passed to recorder.recordPlaying as its
        // time-shift flag.
        return DvbManager.hasMode(this.service.currentMode, 259);
    }
    @Override
    public int requestService(int serviceId) {
        // Returns 0 when the request is accepted and a negative code when it conflicts with the
        // current tuning. Only when nothing is tuned (no currentTune, or a source of -1) is the
        // service handed to the manager, and then the result is always 0. With a tuned source the
        // method only computes the code and does not call the manager.
        Log.d("DVBService", "requestService:service_id = " + serviceId + "mCurServiceId = " + this.service.curServiceId);
        int i = 0;
        if ((this.service.currentTune != null) && (this.service.currentTune.source != -1)) {
            int j;
            // While recording, the recording service decides. A requested service on another
            // transport stream gives -1000, and a different service gives -1001 when it and the
            // recording one are both scrambled. Example: recording service 10 on stream 3 with a
            // request for service 11 on stream 4 returns -1000.
            if (DvbManager.hasMode(this.service.currentMode, 2)) {
                j = this.service.getRecordingServiceId();
                if (j != -1) {
                    if (this.service.getTsId(j) != this.service.getTsId(serviceId)) {
                        return -1000;
                    }
                    if ((j != serviceId) && (this.service.isScrambled(j)) && (this.service.isScrambled(serviceId))) {
                        return -1001;
                    }
                }
            } else {
                // When not recording but something is playing, the checks compare against
                // curServiceId. Another transport stream gives -1002, and two different scrambled
                // services give -1003. When no service is recording or playing, both branches fall
                // through to the checks below.
                j = this.service.getPlayingServiceId();
                if (j != -1) {
                    if (this.service.getTsId(this.service.curServiceId) != this.service.getTsId(serviceId)) {
                        return -1002;
                    }
                    if ((this.service.curServiceId != serviceId) && (this.service.isScrambled(this.service.curServiceId)) && (this.service.isScrambled(serviceId))) {
                        return -1003;
                    }
                }
            }
            // A different transport stream gives -1004 when hasMode(currentMode, 1) is false and
            // -2000 when it is true. On the same stream, a scrambled request gives -2001 if it
            // differs from curServiceId, or if it equals curServiceId while mode 1 is clear.
            // Example: scrambled current service 7 with mode 1 clear gives -2001; with mode 1 set
            // it gives 0.
            if ((!DvbManager.hasMode(this.service.currentMode, 1)) && (this.service.getTsId(this.service.curServiceId) != this.service.getTsId(serviceId))) {
                i = -1004;
            }
            else if ((DvbManager.hasMode(this.service.currentMode, 1)) && (this.service.getTsId(this.service.curServiceId) != this.service.getTsId(serviceId))) {
                 i = -2000;
            }
            else if ((this.service.isScrambled(serviceId)) && ((serviceId != this.service.curServiceId) || ((!DvbManager.hasMode(this.service.currentMode, 1)) && (serviceId == this.service.curServiceId))))
                i = -2001;
        }
        else
            this.service.requestService(serviceId);
        return i;
    }
    @Override
    public void playTimeShifting() {
        // Start, play, pause and resume of time shifting each queue their own code (2107, 2108,
        // 2110, 2111) with no payload. Each code must match the one the handler maps to the same
        // do* method, or the queued path would run a different action than the direct one.
        Log.d("DVBService", "playTimeShifting: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doPlayTimeShifting();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2108);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void startTimeShifting() {
        Log.d("DVBService", "startTimeShifting: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doStartTimeShifting();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2107);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void pauseTimeShifting() {
        Log.d("DVBService", "pauseTimeShifting: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doPauseTimeShifting();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2110);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void resumeTimeShifting() {
        Log.d("DVBService", "resumeTimeShifting: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doResumeTimeShifting();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2111);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void destroyScan() {
        // Scan codes form a group: startScan queues 2301, stopScan 2302 and this call 2303.
        Log.d("DVBService", "destoryScan");
        if (DvbManager.directCall) {
            this.service.doDestroyScan();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2303);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void pauseMonitor() {
        Log.d("DVBService", "pauseMonitor");
        // Acts only while hasMode(currentMode, 4) holds. monitorPaused is set before the monitor
        // is touched, so it reads true even when there is no monitor or pause throws.
        if (DvbManager.hasMode(this.service.currentMode, 4)) {
            this.service.monitorPaused = true;
            if (this.service.monitor != null)
                try {
                    this.service.monitor.pause();
                }
                catch (DvbException e)
                {
                    e.printStackTrace();
                }
        }
    }
    @Override
    public void resumeMonitor() {
        Log.d("DVBService", "resumeMonitor");
        if (DvbManager.hasMode(this.service.currentMode, 4)) {
            // The flag is cleared before resume is tried and stays cleared whatever the monitor
            // call does.
            this.service.monitorPaused = false;
            if (this.service.monitor != null)
                try {
                    this.service.monitor.resume();
                }
                catch (DvbException e)
                {
                    e.printStackTrace();
                }
        }
    }
    @Override
    public int getMonitorStatus() {
        // Returns 0 when monitor mode is off or there is no monitor. recordPlaying passes this
        // value on to the recorder.
        if ((DvbManager.hasMode(this.service.currentMode, 4)) && (this.service.monitor != null)) {
            return this.service.monitor.getStatus();
        }
        return 0;
    }
    @Override
    public boolean isPvrAvailable() {
        // refreshMode runs first so this test sees an up-to-date currentMode. The other mode
        // getters in this class test currentMode as it already stands.
        this.service.refreshMode();
        return DvbManager.hasMode(this.service.currentMode, 515);
    }
    @Override
    public void pausePvr() {
        // PVR calls use codes in the 2200 range: start 2201, stop 2202, pause 2203, resume 2204,
        // forward 2205, backward 2206 and seek 2207.
        Log.d("DVBService", "pausePVR: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doPausePvr();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2203);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void resumePvr() {
        Log.d("DVBService", "resumePVR: INTERFACE");
        if (DvbManager.directCall) {
            this.service.doResumePvr();
        }
        else {
            Message msg = this.service.handler.obtainMessage(2204);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public boolean isTdtReceived() {
        Log.d("DVBService", "gotTDT: mGotTDT = " + this.service.gotTdt);
        // setUpdateSysTime(true) clears this flag, so the call returns false right after it.
        return this.service.gotTdt;
    }
    @Override
    public int getVoltage() {
        Log.d("DVBService", "getVoltage ");
        // Defaults to 2 when setVoltage never saved a value, or after clearCacheData has removed
        // it.
        return this.service.prefs.getInt("antnna_power", 2);
    }
    @Override
    public boolean isPrimaryFlagSet() {
        return this.service.primaryFlag;
    }
    @Override
    public boolean isSecondaryFlagSet() {
        return this.service.secondaryFlag;
    }
    @Override
    public boolean isLnbVoltageIncreased() {
        // This field is set by setIncreasedLnbVoltage together with the LNB_VOLTAGE preference and
        // SatellitePara's static flag.
        return this.service.increasedLnbVoltage;
    }
    @Override
    public void resetRotorStatusCache() {
        Log.d("DVBService", "resetRotorStatusCache service");
        // With no frontend the call is logged as an error and does nothing else.
        if (this.service.frontend == null) {
            Log.e("DVBService", "resetRotorStatusCache: mFE = null");
        }
        else
            this.service.frontend.resetRotorStatusCache();
    }
    @Override
    public int getStatus() {
        // DvbManager.status is static, so setStatus and getStatus share one value across every
        // manager and every instance of this class.
        return DvbManager.status;
    }
    @Override
    public int preloadDbFromSatInfo(List satInfos) {
        // A null or empty list returns -1 before the data provider is touched. Otherwise the
        // provider's return value is passed back unchanged.
        if ((satInfos == null) || (satInfos.isEmpty())) {
            Log.w("DVBService", "preloadDBFromSatInfo :satInfos is NULL");
            return -1;
        }
        Log.d("DVBService", "satInfos---------->" + satInfos.toString());

        return DVBDataProvider.preloadFromSatInfo(this.service.context, satInfos);
    }
    @Override
    public TVConfigValue getTvConfig(String name) {
        return null;
	}
    @Override
    public void setStatus(int status) {
        // Stored with no range check into the static field that getStatus reads.
        DvbManager.status=status;
    }
    @Override
    public void recordByEventId(int eventId, int recType, int dbId) {
        Log.d("DVBService", "recordByEventID evtid[" + eventId + "]");
        // Nothing is returned, so a missing recorder or a RecordException reaches the caller only
        // as a log line.
        if (this.service.recorder != null)
        {
            try {
                this.service.recorder.recordByEventId(eventId, recType, dbId);
            } catch (RecordException e) {
                Log.d("DVBService", "recordByEventID failed");
                e.printStackTrace();
            }
        }
    }
    @Override
    public void setVideoWindow(int x, int y, int width, int height) {
        // Turns an origin plus a size into two corner points written as one space-separated line.
        // For x=100, y=50, width=1280 and height=720 the node receives "100 50 1380 770". The sums
        // are ints and can overflow for very large inputs.
        Log.d("DVBService", "setVideoWindow x1:" + x + " y1:" + y + " x2:" + (x + width) + " y2:" + (y + height));
        new SysfsWriter(DvbManager.VIDEO_AXIS_PATH).writeAxis(x + " " + y + " " + (x + width) + " " + (y + height));
    }

    @Override
    public void recordByServiceId(int serviceId, int start, int duration, int repeat, int week, boolean isTimeshift) {
        Log.d("DVBService", "recordByServiceID srvid[" + serviceId + "] start[" + start + "] dura[" + duration + "]");
        // Arguments go to the recorder unchanged; failure is reported only in the log, as in
        // recordByEventId.
        if (this.service.recorder != null)
        {
            try {
                this.service.recorder.recordByServiceId(serviceId, start, duration, repeat, week, isTimeshift);
            } catch (RecordException e) {
                Log.d("DVBService", "recordByServiceID failed");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void playByServiceNumber(int source, int listType, int number, boolean lockCheck, String audioLanguage) {
        // The list to search is chosen by getDeliveryType from the manager's deliveryType. For
        // example, with "DVB-C" the number is looked up with type 1, and the id found is what the
        // PlayRequest carries.
        int deliveryType = getDeliveryType();
        int dbServiceId = this.service.getServiceIdByNumber(deliveryType, listType, number);
        Log.d("DVBService", "PDVB playByServiceNumber: INTERFACE, src = " + deliveryType + " ,db_srv_id = " + dbServiceId + " ,num = " + number + " ,lock_check = " + lockCheck + " ,aud_language =  " + audioLanguage);
        PlayRequest req = new PlayRequest(this.service);
        req.serviceId = dbServiceId;
        req.lockCheck = lockCheck;
        req.audioLanguage = audioLanguage;
        // fromInterface marks the request as coming through this interface, the same as in
        // playByServiceId. Both entry points queue message 2002 with the PlayRequest as its
        // object.
        req.fromInterface = true;
        if (DvbManager.directCall) {
            this.service.doPlay(req);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2002, req);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void startScan(int source, int scanType, List frontParas, List secondFrontParas,int scanOption, DVBSatelliteParameter satellite, String audioLanguage) {
        ScanRequest req = new ScanRequest(this.service);
        req.source = source;
        req.scanType = scanType;
        req.scanOption = scanOption;
        req.audioLanguage = audioLanguage;
        // A given satellite parameter is replaced in the request by a new DVBSatelliteParameter
        // built from it; null stays null.
        if (satellite != null)
            req.satellite = new DVBSatelliteParameter(satellite);
        else {
            req.satellite = null;
        }
        // A null list leaves a null array, while an empty list gives a zero-length array, so the
        // two cases reach doStartScan differently. Every element must be a DVBFrontEndPara, or the
        // cast throws ClassCastException before anything is run or queued.
        if (frontParas != null) {
            int i = frontParas.size();
            req.frontParas = new DVBFrontEndPara[i];
            for (int j = 0; j < i; j++) {
                req.frontParas[j] = new DVBFrontEndPara((DVBFrontEndPara)frontParas.get(j));
            }
        } else {
            req.frontParas = null;
        }
        // The second parameter list is converted the same way as the first, into its own array.
        if (secondFrontParas != null) {
            int i = secondFrontParas.size();
            req.secondFrontParas = new DVBFrontEndPara[i];
            for (int j = 0; j < i; j++) {
                req.secondFrontParas[j] = new DVBFrontEndPara((DVBFrontEndPara)secondFrontParas.get(j));
            }
        } else {
            req.secondFrontParas = null;
        }
        if (DvbManager.directCall) {
            this.service.doStartScan(req);
        } else {
            Message msg = this.service.handler.obtainMessage(2301, req);
            this.service.handler.sendMessage(msg);
        }
    }

    @Override
    public void recordPlaying(int serviceId, int duration, boolean isTimeshift) {
        Log.d("DVBService", "recordPlaying srvid[" + serviceId + "]  dura[" + duration + "]");
        if (this.service.recorder != null)
        {
            try {
                // Besides the caller's arguments, the recorder receives the monitor status from
                // getMonitorStatus (0 when the monitor is off) and the same hasMode(currentMode,
                // 259) result that isTimeShiftMode reports.
                this.service.recorder.recordPlaying(serviceId, getMonitorStatus(), duration, isTimeshift, DvbManager.hasMode(this.service.currentMode, 259));
            } catch (RecordException e) {
                Log.d("DVBService", "recordPlaying failed");
                e.printStackTrace();
            }
        }
    }
    @Override
    public void setFrontendPara(int source, DVBSatelliteParameter sat, DVBFrontEndPara front) {
        Log.d("DVBService", "setFrontendPara");
        // Refused with warning 54 while hasMode(currentMode, 2) holds, which is the test
        // isRecording uses. A null front or a missing frontend does nothing at all.
        if (DvbManager.hasMode(this.service.currentMode, 2))
            this.service.warningMessage(54, "Can not set frontend while recording.");
        else if ((this.service.frontend != null) && (front != null))
        {
            // Replaces currentTune, so the checks in requestService, the source test in
            // getSignalInfo and the relock in setUnicableSetting all use this tune from now on. A
            // null sat gives a tune without a satellite wrapper, which setUnicableSetting then
            // skips.
            this.service.currentTune = new FrontendTuneRequest(this.service, source, new TuneParamWrapper(this.service, front), sat != null ? new SatelliteParamWrapper(this.service, sat) : null);
            this.service.lockTs(this.service.currentTune, true);
        }
    }
    @Override
    public void startPvr(int recid, String filePath) {
        Log.d("DVBService", "startPVR: INTERFACE, recid[" + recid + "], dynamic file path: " + filePath);
        // The request carries the record id and file path, and is queued as message 2201 when
        // directCall is off.
        PvrStartRequest req = new PvrStartRequest(this.service);
        req.recId = recid;
        req.filePath = filePath;
        if (DvbManager.directCall) {
            this.service.doStartPvr(req);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2201, req);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void playByServiceId(int service_id, boolean lock_check, String audio_language) {
        Log.d("DVBService", "playByServiceID: INTERFACE, (service_id = " + service_id + " lock_check = " + lock_check + " aud_language = " + audio_language + ")");
        PlayRequest req = new PlayRequest(this.service);
        req.serviceId = service_id;
        req.lockCheck = lock_check;
        req.audioLanguage = audio_language;
        req.fromInterface = true;
        if (DvbManager.directCall) {
            this.service.doPlay(req);
        } else {
            Message msg = this.service.handler.obtainMessage(2002, req);
            this.service.handler.sendMessage(msg);
        }
        // On the queued path this FINISH line is logged once the request is queued, before
        // playback has started.
        Log.d("DVBService", "playByServiceID FINISH");
    }
    @Override
    public void getSignalInfo(DVBFrontendSignalInfo info) {
        // A null info object is ignored and left for the caller to handle.
        if (info != null) {
            // With no frontend the status and strength read as 0: an unlocked signal.
            int status = this.service.frontend != null ? this.service.frontend.readStatus() : 0;

            // 0x10: frontend has lock
            if ((status & 0x10) == 16) {
                info.setLocked(true);
                // Reaching this branch means a frontend exists, because a missing one yields
                // status 0 and fails the lock test. SNR is truncated by the int cast, so 12.7 is
                // reported as 12. BER is set to 0 in every branch.
                float snr = this.service.frontend.getSnr();
                this.service.frontend.getBer();
                if ((this.service.currentTune != null) && (this.service.currentTune.source == 3)) {
                    info.setBer(0);
                    info.setSnr((int)snr);
                    info.setStrength(this.service.frontend.getStrength());
                }
                else {
                    info.setBer(0);
                    info.setSnr((int)snr);
                    info.setStrength(this.service.frontend.getStrength());
                }
            } else {
                // Without lock, SNR and BER are 0, but strength is still read whenever a frontend
                // exists, so a caller can show signal level before lock.
                info.setBer(0);
                info.setSnr(0);
                info.setStrength(this.service.frontend != null ? this.service.frontend.getStrength() : 0);
                info.setLocked(false);
            }
        }
    }
    @Override
    public void getUnicableSetting(DVBUnicableSetting setting) {
        Log.d("DVBService", "getUnicableSetting");
        if (setting != null) {
            setting.setOn(this.service.prefs.getBoolean("UNICABLE_ON", false));
            setting.setUserBand(this.service.prefs.getInt("UNICABLE_UB", 0));
            // The eight built-in frequencies are used when no list was ever saved, and again after
            // clearCacheData.
            String freqList = this.service.prefs.getString("UNICABLE_UB_FREQ", "1284 1400 1516 1632 1748 1864 1980 2096");
            // The stored value must hold integers separated by single spaces, as
            // setUnicableSetting writes them. Any other token makes parseInt throw
            // NumberFormatException out of this method.
            String[] freqs = freqList.split(" ");
            if ((freqs != null) && (freqs.length > 0)) {
                int[] ubFreqs = new int[freqs.length];
                for (int i = 0; i < freqs.length; i++) {
                    ubFreqs[i] = Integer.parseInt(freqs[i]);
                }
                setting.setUbFrequencies(ubFreqs);
            }
        }
    }
    @Override
    public void getTimeShiftingInfo(DVBTimeShiftInfo info) {
        Log.d("DVBService", "getTimeShiftingInfo");
        Log.w("DVBService", "UNUSED API");
        // Both times are set to 0 whatever the playback state is.
        if (info != null) {
            info.setCurrentTime(0);
            info.setTotalTime(0);
        }
    }
    @Override
    public void registerListener(DVBEventCallback callback) {
        if (callback != null) {
            // The callback is registered before onCallbackRegistered runs, so the manager's
            // follow-up works on a callback already in the list. A null callback is ignored.
            this.service.callbacks.register(callback);
            this.service.onCallbackRegistered(callback);
        }
    }
    @Override
    public void resumePlayback(String modulename, int flags) {
        // Runs doResumePlayback on the caller's thread and never takes the handler path that the
        // other playback calls use.
        this.service.doResumePlayback();
    }

    @Override
    public void setConfigValue(String name, TVConfigValue value) {
    }

    @Override
    public void setCaServerAddress(String ip, String port) {
        // IP and port are saved as two separate commits with no format check. getCaServerIp and
        // getCaServerPort read them back, falling back to the manager's defaults.
        Log.d("DVBService", "setCAServerAdrress: IP= " + ip + " port=" + port);
        this.service.prefs.edit().putString("CA_SERVER_IP", ip).commit();
        this.service.prefs.edit().putString("CA_SERVER_PORT", port).commit();
    }

    @Override
    public void setVideoDisable(boolean disable) {
        // The boolean becomes "1" or "0" before being written to the video-disable node.
        String value = "";
        Log.d("DVBService", "setVideoDisable: " + disable);
        if (disable) {
            value = "1";
        } else {
            value = "0";
        }
        new SysfsWriter(DvbManager.VIDEO_DISABLE_PATH).write(value);
    }

    @Override
    public void setUbFrequencies(int[] serviceIds) {
        // Sends the given ids and their count to monitor.setIdList, and only while
        // hasMode(currentMode, 4) holds and a monitor exists; otherwise nothing happens.
        if ((DvbManager.hasMode(this.service.currentMode, 4)) && (this.service.monitor != null))
            try {
                this.service.monitor.setIdList(serviceIds.length, serviceIds);
            } catch (DvbException e) {
                e.printStackTrace();
            }
    }

    @Override
    public boolean addEventTimer(int start, int duration, int repeat, int week, int event_id) {
        Log.d("DVBService", "addEventTimer: ( start = " + start + " duration = " + duration + " repeat = " + repeat + " week_days = " + week + " event_id = " + event_id + ")");
    	// Returns true only when a timer exists and addEventTimer does not throw. The other timer
    	// methods here (modifyTimer, addServiceTimer, deleteTimer, timerCancelRecord and
    	// timerModifyDuration) use the same true/false rule.
    	boolean ret = false;
    	if(this.service.timer == null) {
    		Log.e("DVBService","addEventTimer: mTimer = null");
        	return ret;
       	}

        try {
            this.service.timer.addEventTimer(start, duration, repeat, week, event_id);
    		ret = true;
        }
        catch (TimerException e) {
            Log.e("DVBService", "addEventTimer failed");
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean modifyTimer(int db_timer_id, int timer_type, int start, int duration, int repeat, int week, int event_id) {
    	boolean ret = false;
        Log.d("DVBService", "modifyTimer: ( db_timer_id = " + db_timer_id + " timer_type = " + timer_type + " start = " +
        	start + " duration = " + duration + " repeat = " + repeat + " week_days = " + week + " db_Id = " + event_id + ")");
    	if(this.service.timer == null){
    		Log.e("DVBService","modifyTimer: mTimer = null");
        	return ret;
       	}

        try {
            this.service.timer.modifyTimer(db_timer_id, timer_type, start, duration, repeat, week, event_id);
    		ret = true;
        }
        catch (TimerException e) {
            Log.e("DVBService", "modifyTimer failed");
            e.printStackTrace();
		}
		return ret;
    }

    @Override
    public String getLanguageNames() {
        // setTtxRegion splits this same string to bound its index. The order here defines the
        // teletext indices and must stay aligned with the eight codes getTtxRegionCode uses.
        return "English Deutsch Svenska/Suomi/Magyar Italiano Fran\u00e7ais Portugu\u00eas/Espa\u00f1ol Cesky/Slovencina T\u00fcrk\u00e7e";
    }
    @Override
    public int getTtxRegionIdx() {
        return this.service.prefs.getInt("TTX_REGION_IDX", 0);
    }
    @Override
    public int getTtxRegionCode() {
        int code = 0;
        // The code is taken by position from the stored index: index 0 gives 16 and index 6 gives
        // 14. A stored value outside 0 to 7 returns 0.
        String[] codes = "16 17 18 19 20 21 14 22".split(" ", 32);
        int i = getTtxRegionIdx();
        if ((i < 0) || (i >= codes.length))
        {
            return code;
        }
        code = Integer.parseInt(codes[i]);
        return code;
    }

    @Override
    public String getSubRegionCodes() {
        // A code's position in this list is the index that setSubRegion, setFirstSubRegion and
        // setSecondSubRegion take.
        return "eng deu rus fra ita por tur eus ara srp spa bul ces dan hrv hun nld pol ukr";
    }
    @Override
    public String getAudioLanguageNames() {
        // These 19 names are the first 19 of the 22 entries in getAudioLanguageList.
        return "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian";
    }
    @Override
    public int getSubRegionId() {
        return this.service.prefs.getInt("SUB_REGION_ID", 0);
    }
    @Override
    public int getFirstSubRegionIdx() {
        return this.service.prefs.getInt("FIRST_SUB_REGION_IDX", 0);
    }
    @Override
    public int getSecondSubRegionIdx() {
        return this.service.prefs.getInt("SENCOND_SUB_REGION_IDX", 0);
    }

    @Override
    public int getSubType() {
        return this.service.prefs.getInt("SUB_TYPE", 0);
    }

    @Override
    public String getIso6392Region() {
        // Returns null when no list was ever stored, or after clearCacheData.
        return this.service.prefs.getString("ISO639_2_REGION", null);
    }

    @Override
    public boolean isCaReady() {
        // Returns false when there is no CA manager; otherwise it returns the manager's isReady(0)
        // result.
        boolean ready = false;
        if (this.service.caManager != null) {
            ready = this.service.caManager.isReady(0);
        }
        return ready;
    }

    @Override
    public int getDbVersion() {
        // Returns -1 when the key is missing, for example after clearCacheData.
        int version = this.service.prefs.getInt("DATABASEVERSION", -1);
        Log.d("DVBService", "getDBVersion :DBversion=" + version);
        return version;
    }

    @Override
    public void clearVideoBuffer() {
        Log.d("DVBService", "clearVideoBuffer: INTERFACE");
        // The video-buffer clear is queued as message 2501 with no payload when directCall is off.
        if (DvbManager.directCall) {
            this.service.doClearVideoBuffer();
        } else {
            Message msg = this.service.handler.obtainMessage(2501);
            this.service.handler.sendMessage(msg);
        }
    }

    @Override
    public void clearCacheData() {
        Log.d("DVBService", "clearCacheData");
        // The manager's prefs field is reloaded from the context's default preferences before
        // clearing, so it also works when the field was null.
        this.service.prefs = PreferenceManager.getDefaultSharedPreferences(this.service.context);
        if (this.service.prefs != null) {
            SharedPreferences.Editor editor = this.service.prefs.edit();
            if (editor != null) {
                // Clearing and committing empties every key. All getters then fall back to their
                // defaults: voltage 2, screen mode 1, subtitles on, database version -1 and
                // current service -1.
                editor.clear();
                editor.commit();
            }
        }
        // The database and the stored file are removed from the app's own storage; a file that
        // does not exist is skipped by the exists check.
        this.service.context.deleteDatabase("dvb.db");
        File file = this.service.context.getFileStreamPath("Verimatrix.store");
        if (file != null) {
            if(file.exists())
                file.delete();
        }
    }

    @Override
    public int getOkListSortMode() {
        Log.d("DVBService", "getOkListSortMode");
        return this.service.okListSortMode;
    }

    @Override
    public int getDvbTimeMode() {
        Log.d("DVBService", "getDVBTimeMode");
        int i = 0;
        // prefs is loaded on demand just as in setDvbTimeMode. The result is 0 when DVB_TIME was
        // never saved.
        if (this.service.prefs == null)
            this.service.prefs = PreferenceManager.getDefaultSharedPreferences(this.service.context);
        i = this.service.prefs.getInt("DVB_TIME", 0);
        return i;
    }

    @Override
    public String getCaServerIp() {
        Log.d("DVBService", "getCAServerIP");
        // Falls back to the manager's default IP when setCaServerAddress never stored one.
        return this.service.prefs.getString("CA_SERVER_IP", DvbManager.DEFAULT_CA_SERVER_IP);
    }
    @Override
    public String getCaServerPort() {
        Log.d("DVBService", "getCAServerPort");
        return this.service.prefs.getString("CA_SERVER_PORT", DvbManager.DEFAULT_CA_SERVER_PORT);
    }

    @Override
    public String getDvbInfo() {
        String info=null;
        // Returns null when there is no monitor; otherwise it returns the monitor's info string.
        if(this.service.monitor != null){
            info=this.service.monitor.getInfo();
            return info;
        }
        return info;
    }
    @Override
    public String getVersionDate() {
        return "20150826";
    }
    @Override
    public void setVideoOutputMode(int mode) {
        Log.d("DVBService", "setVideoOuputMode: video_output_mode = " + mode);
        // Kept only in the manager field; it is neither saved to preferences nor written to a
        // sysfs node here.
        this.service.videoOutputMode = mode;
    }

    @Override
    public void recordModify(int db_rec_id, int rec_type, int db_id, int schedule_start, int duration, int repeat, int week) {
        Log.d("DVBService", "recordModify: ( db_rec_id = " + db_rec_id + " rec_type = " + rec_type + " db_id = " +
            db_id + " start = " + schedule_start + " repeat = " + repeat + " weekdays = " + week + ")");
        // Unlike recordByEventId, a missing recorder is logged here; a RecordException is logged
        // as well.
        if (this.service.recorder != null) {
            try {
                this.service.recorder.modify(db_rec_id, rec_type, db_id, schedule_start, duration, repeat, week);
            } catch (RecordException e) {
                Log.d("DVBService", "recordModify failed");
                e.printStackTrace();
            }
        } else {
            Log.d("DVBService", "recordModify: mRec = null");
        }
    }

    @Override
    public void switchTimeshiftAudio(int pid, int fmt, boolean is_active_stream) {
        Log.d("DVBService", "switchTimeshiftPVRAudio: INTERFACE, apid = " + pid + " ,afmt = " + fmt);
        // The audio pid, format and active-stream flag travel in one request object, queued as
        // message 2115.
        AudioSwitchRequest req = new AudioSwitchRequest(DvbServiceImpl.this.service);
        req.pid = pid;
        req.fmt = fmt;
        req.isActiveStream = is_active_stream;
        if (DvbManager.directCall) {
            this.service.doSwitchTimeshiftAudio(req);
        } else {
            Message msg = this.service.handler.obtainMessage(2115, req);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void sendRotorCommand(int cmd, String param) {
        Log.d("DVBService", "sendRotorCommand:( cmd = " + cmd + " para = " + param + ")");
        // With no frontend the command is logged as an error and dropped.
        if(this.service.frontend == null)
            Log.e("DVBService","sendRotorCommand: mFE = null");
        else {
            switch (cmd) {
                case 0 :
                    this.service.frontend.rotorHalt();
                    break;
                case 1 :
                    this.service.frontend.rotorLimitsOff();
                    break;
                case 2 :
                    this.service.frontend.rotorSetEastLimit();
                    break;
                case 3 :
                    this.service.frontend.rotorSetWestLimit();
                    break;
                // Commands 4 to 7 and 9 parse param as a single int. A non-numeric or null param
                // throws out of the method before the frontend is called.
                case 4 :
                    int action = Integer.parseInt(param);
                    this.service.frontend.rotorDriveEast(action);
                    break;
                case 5 :
                    int time = Integer.parseInt(param);
                    this.service.frontend.rotorDriveWest(time);
                    break;
                case 6 :
                    int cell = Integer.parseInt(param);
                    this.service.frontend.rotorStorePosition(cell);
                    break;
                case 7 :
                    int angle = Integer.parseInt(param);
                    this.service.frontend.rotorGotoPosition(angle);
                    break;
                case 8 :
                    // values arrive in tenths of a degree
                    String[] outValues = param.split(" ");
                    // Fewer than three tokens skips the move entirely; any tokens after the third
                    // are ignored.
                    if(outValues.length >= 3){
                        double x = Double.parseDouble(outValues[0]);
                        double y = Double.parseDouble(outValues[1]);
                        double z = Double.parseDouble(outValues[2]);
                        // Values whose magnitude is above 0.1 are divided by 10 and keep their
                        // sign, while values from -0.1 to 0.1 pass unchanged. For example "305
                        // -127 0" becomes 30.5, -12.7 and 0. For a negative x, -1 * abs(x/10)
                        // equals x/10.
                        if(x > 0.1){
                            x = x/10;
                        }
                        else if(x < -0.1){
                            x = -1 * Math.abs(x/10);
                        }
                        if(y > 0.1){
                            y = y/10;
                        }
                        else if(y < -0.1){
                            y = -1 * Math.abs(y/10);
                        }
                        if(z > 0.1){
                            z = z/10;
                        }
                        else if(z < -0.1){
                            z = -1 * Math.abs(z/10);
                        }
                        this.service.frontend.rotorGotoAngle(x,y,z);
                    }
                    break;
                case 9 :
                    int posTime = Integer.parseInt(param);
                    this.service.frontend.rotorRecalculate(posTime);
                    break;
                default:
                    // Any command outside 0 to 9 is only logged.
                    Log.e("DVBService","sendRotorCommand: cmd is invalid,cmd = " + cmd);
                    break;
            }
        }
    }

    @Override
    public void setUnicableSetting(DVBUnicableSetting setting) {
        Log.d("DVBService", "setUnicableSetting");

        String str = null;
        if (setting != null) {
            Log.d("DVBService", "setUnicableSetting unicable on");
            this.service.prefs.edit().putBoolean("UNICABLE_ON", setting.isOn()).commit();
            this.service.prefs.edit().putInt("UNICABLE_UB", setting.getUserBand()).commit();
            int[] ubf = setting.getUbFrequencies();
            Log.d("DVBService", "setUnicableSetting ubf is "+ubf);
            // Frequencies are joined with single spaces, so {1210, 1420} becomes "1210 1420", the
            // form getUnicableSetting parses. An empty array leaves str null, and the stored
            // frequency list is then left unchanged.
            for (int i = 0; i < ubf.length; i++) {
                if (i == 0)
                    str = "" + ubf[i];
                else
                    str = str + " " + ubf[i];
            }
            if (str != null) {
                this.service.prefs.edit().putString("UNICABLE_UB_FREQ", str).commit();
            }
            // Runs only when the current tune has a satellite wrapper. reloadUnicableSetting is
            // called after the new values are committed and before lockTs re-tunes the same tune.
            if (this.service.currentTune != null && this.service.currentTune.satellite != null) {
                this.service.currentTune.satellite.reloadUnicableSetting();
                Log.d("DVBService", "Re-lock TS to enable unicable setting");
                this.service.lockTs(this.service.currentTune, true);
            }
        }

    }

    @Override
    public void unregisterListener(DVBEventCallback callback) {
        // A null callback is ignored, as in registerListener.
        if (callback != null)
            this.service.callbacks.unregister(callback);
    }

    @Override
    public void setLockPassword(String passwd) {
        Log.d("DVBService", "setLockPassword");
    }

    @Override
    public void enableVideoBlackout(boolean enable) {
        String value = "";

        Log.d("DVBService", "enableVideoBlackout: " + enable);
        // The boolean becomes "1" or "0" before being written to the blackout-policy node.
        if (enable)
            value = "1";
        else
            value = "0";
        new SysfsWriter(DvbManager.BLACKOUT_POLICY_PATH).write(value);
    }

    @Override
    public boolean addServiceTimer(int start, int duration, int repeat, int week, int service_id) {
        Log.d("DVBService", "addServiceTimer: ( start = " + start + " duration = " + duration + " repeat = " + repeat + " week_days = " + week + " service_id = " + service_id + ")");

        // Same rule as addEventTimer: true only when a timer exists and the call does not throw.
        boolean ret = false;
        if(this.service.timer == null) {
            Log.e("DVBService","addServiceTimer: mTimer = null");
            return ret;
        }
    	try {
    		this.service.timer.addServiceTimer(start, duration, repeat, week, service_id);
    		ret = true;
    	}
        catch (TimerException e)
        {
            Log.e("DVBService", "addServiceTimer failed");
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getMode() {
        // The static dvbMode is set through setDvbMode's path. It is separate from the per-manager
        // currentMode that getCurrentMode returns.
        return DvbManager.dvbMode;
    }

    @Override
    public int timerGetCollision(int timer_id, int start, int duration, int repeat, int week){
        Log.d("DVBService", "timerGetCollision:( timer_id = " + timer_id + "start = " + start + " duration = " + duration + " repeat = " + repeat + " weekdays = " + week + ")");
    	// -1 covers both "no timer" and "timer threw"; otherwise the timer's own collision value
    	// is returned.
    	int collision = -1;
        if (this.service.timer == null)
        	Log.e("DVBService","timerGetCollision: mTimer = null");
       	else{
        	try {
                collision = this.service.timer.getCollision(timer_id, start, duration, repeat, week);
            }
            catch (TimerException e)
            {
                Log.d("DVBService", "timerGetCollision failed");
                e.printStackTrace();
            }
        }
        return collision;
    }

    @Override
    public void setVideoBrightness(int brightness) {
        Log.d("DVBService", "setVideoBrightness: " + brightness);
        // Written as a decimal string with no clamping; setVideoContrast and setVideoSaturation
        // work the same way on their own nodes.
        new SysfsWriter(DvbManager.BRIGHTNESS_PATH).write(Integer.toString(brightness));
    }

    @Override
    public void setRecorderStorePath(String path) {
        Log.d("DVBService", "setRecorderStorePath to  '" + path + "'");
        // The path is saved under RECORDROOT only after the recorder accepts it. With no recorder
        // nothing is saved or logged, so getRecorderStorePath keeps its old value.
        if (this.service.recorder != null)
            try {
                this.service.recorder.setStorePath(path);
                this.service.prefs.edit().putString("RECORDROOT", path).commit();
            } catch (RecordException e) {
                Log.d("DVBService", "setRecorderStorePath failed");
                e.printStackTrace();
            }
    }

    @Override
    public void setAvSync(boolean enable) {
        String str = "";

        Log.d("DVBService", "setAVSync:" + enable);
        // The boolean becomes "1" or "0" before being written to the A/V sync node.
        if (enable)
            str = "1";
        else
            str = "0";
        new SysfsWriter(DvbManager.AV_SYNC_PATH).write(str);
    }

    @Override
    public int recBookGetCollision(int db_rec_id, int start, int duration, int repeat, int week){
        Log.d("DVBService", "recBookGetCollision:(db_rec_id = " + db_rec_id + " start = " + start + " duration = " + duration + " repeat = " + repeat + " weekdays = " + week + ")");
        // -1 covers both "no recorder" and "recorder threw", the same convention as
        // timerGetCollision.
        int collision = -1;
        if (this.service.recorder != null)
        {
            try {
                collision = this.service.recorder.getCollision(db_rec_id, start, duration, repeat, week);

            } catch (RecordException e) {
                Log.d("DVBService", "recBookGetCollision failed");
                e.printStackTrace();
            }
        }
        return collision;
    }

    @Override
    public void setVideoContrast(int contrast) {
        Log.d("DVBService", "setVideoContrast: " + contrast);
        new SysfsWriter(DvbManager.CONTRAST_PATH).write(Integer.toString(contrast));
    }

    @Override
    public void setIso6392Region(String audioLanguageList) {
        // Stored as given. Passing null to putString removes the key, so getIso6392Region then
        // returns null.
        this.service.prefs.edit().putString("ISO639_2_REGION", audioLanguageList).commit();
    }

    @Override
    public void setUpdateSysTime(boolean isNeedUpdate) {
        if(isNeedUpdate){
            // Clearing the flag makes isTdtReceived report false straight after a request to
            // update the time.
            this.service.gotTdt = false;
          
            // restart the monitor with the 0x20 mode bit cleared and then set again
            if ((DvbManager.hasMode(this.service.currentMode, 4))&&(this.service.monitorMode != -1)) {
                // Clearing bit 0x20 leaves the other bits as they are. For example, 0x3F becomes
                // 0x1F for the first setupMonitor call, and the |= 0x20 below makes it 0x3F again for the
                // second. A failed setup is only logged and does not stop the second call.
                int monitorMode = this.service.monitorMode & 0xFFFFFFDF;
                if (!this.service.setupMonitor(0, monitorMode))
                    Log.w("DVBService", " Setup Monitor failue. dmx[0], mode[" + monitorMode + "]");
                monitorMode |= 0x20;
                if (!this.service.setupMonitor(0, monitorMode))
                    Log.w("DVBService", " Setup Monitor failue. dmx[0], mode[" + monitorMode + "]");
            }
        }
        // The flag is saved for both true and false; false only saves it and does not touch the
        // monitor. isUpdateSysTime reads it back with a default of false.
        this.service.prefs.edit().putBoolean("UPDATASYSTIME", isNeedUpdate).commit();
    }
    @Override
    public boolean isUpdateSysTime() {
        return this.service.prefs.getBoolean("UPDATASYSTIME",false);
    }

    @Override
    public void setVideoSaturation(int saturation) {
        Log.d("DVBService", "setVideoSaturation: " + saturation);
        new SysfsWriter(DvbManager.SATURATION_PATH).write(Integer.toString(saturation));
    }

    @Override
    public void setSubtitleOn(boolean subOn) {
        // isSubtitleOn reads this key back with a default of true, so subtitles count as on until
        // they are turned off here.
        this.service.prefs.edit().putBoolean("SUBTITLEST", subOn).commit();
    }
    @Override
    public boolean isSubtitleOn(){
        return this.service.prefs.getBoolean("SUBTITLEST",true);
    }

    @Override
    public void setOsdLevel(int level) {
        // The int is narrowed to short, so values outside -32768 to 32767 wrap: 70000 becomes
        // 4464.
        osd.setLevel((short)level);
    }
    @Override
    public void setLcnSwitchFlag(boolean lcnSwitch) {
        // This is only the fallback isLcnSwitch uses while LCNSWITCH is unsaved. Once
        // saveLcnSwitch has written the key, this flag no longer affects the result.
        this.service.defaultLcnSwitch = lcnSwitch;
    }
    @Override
    public boolean isLcnSwitch() {
        return this.service.prefs.getBoolean("LCNSWITCH",this.service.defaultLcnSwitch);
    }

    @Override
    public void clearOsd(){
        osd.clear();
    }
    @Override
    public void setScreenMode(int mode) {
        Log.d("DVBService", "setScreenmode: " + mode);
        // The mode goes to the screen-mode node first and is then saved under SCREENMD.
        // getScreenMode returns 1 when it was never saved.
        new SysfsWriter(DvbManager.SCREEN_MODE_PATH).write(Integer.toString(mode));
        this.service.prefs.edit().putInt("SCREENMD", mode).commit();
    }
    
    @Override
    public void saveLcnSwitch(boolean lcnSwitch){
        this.service.prefs.edit().putBoolean("LCNSWITCH", lcnSwitch).commit();
    }
    @Override
    public void showOsd() {
    	// Always writes "0" to the OSD blank node; it takes no argument.
    	int on_off = 0;
    	Log.d("DVBService", "showOSD");
        SysfsWriter wrt = new SysfsWriter(DvbManager.OSD_BLANK_PATH);
        wrt.write(Integer.toString(on_off));
    }

    @Override
    public void setParentalRating(int level) {
    	// Updates the manager field and the PARENTAL_RATING preference together. getParentalRating
    	// reads only the preference, with a default of 0.
    	this.service.parentalRating =level;
        this.service.prefs.edit().putInt("PARENTAL_RATING",level).commit();
    }
    
    @Override
    public void setStaticFrameMode(boolean isStaticFrameMode) {
        Log.d("DVBService", "setSwitchChannelMode: isStaticFrameMode ="+ isStaticFrameMode);
    	// The preference and the manager field are updated together. isStaticFrameMode reads only
    	// the preference, with a default of false.
    	this.service.prefs.edit().putBoolean("IS_STATIC_FRAME_MODE", isStaticFrameMode).commit();
    	this.service.staticFrameMode = isStaticFrameMode;
    }
    @Override
    public int getScreenMode(){
        return this.service.prefs.getInt("SCREENMD", 1);
    }

    @Override
    public void setAudioOutputMode(int mode) {
        Log.d("DVBService", " setAudioOutputMode: INTERFACE, mode = " + mode);
        // Always runs doSetAudioOutputMode on the caller's thread, whatever directCall says.
        this.service.doSetAudioOutputMode(mode);
    }
    @Override
    public void stopPlaying(boolean release_ts) {
        Log.d("DVBService", "stopPlaying: INTERFACE, reset_ts = " + release_ts);
        // The request carries the releaseTs choice and is queued as message 2003 when directCall
        // is off.
        StopPlayRequest req = new StopPlayRequest(this.service);
        req.releaseTs = release_ts;
        if (DvbManager.directCall) {
            this.service.doStopPlaying(req);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2003, req);
            this.service.handler.sendMessage(msg);
        }
        Log.d("DVBService", "stopPlaying: FINISH");
    }

    @Override
    public void forceParentalRatingCheck() {
        Log.d("DVBService", "forceParentalRatingCheck: INTERFACE ");
        if (DvbManager.directCall) {
            // The parental rating check is queued as message 2001 with no payload when directCall
            // is off.
            this.service.doForceParentalRatingCheck();
        } else {
            Message msg = this.service.handler.obtainMessage(2001);
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public void switchCurrentAudio(int aud_idx) {
        Log.d("DVBService", " switchCurrentAudio: INTERFACE, aud_idx = " + aud_idx);
        if (DvbManager.directCall) {
            this.service.doSwitchCurrentAudio(aud_idx);
            return ;
        }
        // The audio index is boxed as an Integer and queued as message 2006; the direct path
        // returns early so nothing is queued.
        Message msg = this.service.handler.obtainMessage(2006, new Integer(aud_idx));
        this.service.handler.sendMessage(msg);
    }

    @Override
    public void setDvbMode(boolean isDvbMode) {
        Log.d("DVBService", "setDvbMode: INTERFACE, isDvbMode = " + isDvbMode);
        int dvb_mode;
        // Both paths receive the flag as 1 or 0 rather than a boolean; the queued path boxes it as
        // an Integer with message 2004.
        if (isDvbMode)
            dvb_mode = 1;
        else
            dvb_mode = 0;
        if (DvbManager.directCall) {
            this.service.doSetDvbMode(dvb_mode);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2004, new Integer(dvb_mode));
            this.service.handler.sendMessage(msg);
        }
        Log.d("DVBService", "setDvbMode: FINISH");
    }
    @Override
    public int getParentalRating() {
        return this.service.prefs.getInt("PARENTAL_RATING",0);
    }

    @Override
    public void stopTimeShifting(boolean playLastChannel) {
        Log.d("DVBService", "stopTimeShifting: INTERFACE, playLastChannel = " + playLastChannel);
        if (DvbManager.directCall) {
            // The direct path passes the boolean, but the queued path sends an Integer 1 or 0 with
            // message 2109, while stopPvr and stopScan queue a Boolean. The handler must unbox
            // whichever type each code carries.
            this.service.doStopTimeShifting(playLastChannel);
        } else {
            int play_last_service;
            if (playLastChannel)
                play_last_service = 1;
            else
                play_last_service = 0;
            Message msg = this.service.handler.obtainMessage(2109, new Integer(play_last_service));
            this.service.handler.sendMessage(msg);
        }
    }

    @Override
    public int getDeliveryType() {
    	// Every branch overwrites this starting value. The comparisons are exact and
    	// case-sensitive: "DVB-T2" gives 2, "ISDB-T" gives 5, and null, empty, "dvb-c" or any
    	// unknown name gives 3.
    	int type = 2;
    	if((this.service.deliveryType == null)|| this.service.deliveryType.equals("")){
			type = 3;
		}
        else if(this.service.deliveryType.equals("DVB-C"))
            type = 1;
        else if(this.service.deliveryType.equals("DVB-T") || this.service.deliveryType.equals("DVB-T2"))
            type = 2;
    	else if(this.service.deliveryType.equals("DVB-S"))
            type = 3;
    	else if(this.service.deliveryType.equals("ISDB-T"))
            type = 5;
        else
            type = 3;
    	return type;
    }

    /**
     * Queued calls carry store as a Boolean in message 2302.
     */
    @Override
    public void stopScan(boolean store) {
        Log.d("DVBService", "stopScan: store = " + store);
        if (DvbManager.directCall) {
            this.service.doStopScan(store);
        } else {
            Message msg = this.service.handler.obtainMessage(2302, new Boolean(store));
            this.service.handler.sendMessage(msg);
        }
        Log.d("DVBService", "FINISH: stopScan");
    }

    @Override
    public void setFirstAudioLanguage(int index) {
        Log.d("DVBService", "setFirstAudioLanguage:aud_index = " + index);
        // The list has 22 names, so valid indices are 0 to 21; index 19 stores "Local(qaa)". The
        // name and the index are saved together but are not applied to current playback, which
        // switchPriorityAudioLanguage does.
        String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        if ((index < 0) || (index >= locaAudioArrayList.length) ){
            Log.d("DVBService", "invalid index for priority audio language");
            return ;
        }
        this.service.prefs.edit().putString("FIRST_PRIORITY_AUDIO", locaAudioArrayList[index]).commit();
        this.service.prefs.edit().putInt("FIRST_PRIORITY_AUDIO_IDX", index).commit();
    }

    @Override
    public void switchPriorityAudioLanguage(int index){
    	Log.d("DVBService", "switchPriorityAudioLanguage: INTERFACE, aud_index = " + index);
    	// Saves the same two keys as setFirstAudioLanguage, then applies the language code at the
    	// same index. AUDIO_LANGUAGE_CODES must therefore have an entry for every index from 0 to
    	// 21.
    	String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        if ((index < 0) || (index >= locaAudioArrayList.length) ) {
            Log.d("DVBService", "invalid index for priority audio language");
            return ;
        }
        this.service.prefs.edit().putString("FIRST_PRIORITY_AUDIO", locaAudioArrayList[index]).commit();
        this.service.prefs.edit().putInt("FIRST_PRIORITY_AUDIO_IDX", index).commit();
        if (DvbManager.directCall) {
            this.service.switchPriorityAudioLanguage(DvbManager.AUDIO_LANGUAGE_CODES[index]);
        } else {
            // The language code itself, not the index, is the message object for code 2007.
            Message msg = this.service.handler.obtainMessage(2007, DvbManager.AUDIO_LANGUAGE_CODES[index]);
            this.service.handler.sendMessage(msg);
        }
    }

    @Override
    public void setSecondPriorityAudioLanguage(int index){
    	Log.d("DVBService", "setSencondPriorityAudioLanguage = "+index);
    	// Same bounds as the first-priority setters, but saved under the SENCOND_PRIORITY_AUDIO
    	// keys that getSecondPriorityAudio and getSecondPriorityAudioIdx read.
    	String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        if ((index < 0) || (index >= locaAudioArrayList.length) ) {
            Log.d("DVBService", "invalid index for priority audio language");
            return ;
        }
        this.service.prefs.edit().putString("SENCOND_PRIORITY_AUDIO", locaAudioArrayList[index]).commit();
        this.service.prefs.edit().putInt("SENCOND_PRIORITY_AUDIO_IDX", index).commit();
    }

    @Override
    public void stopPvr(boolean playLastService){
    	Log.d("DVBService", "stopPVR: INTERFACE, playLastService = " + playLastService);
        if (DvbManager.directCall) {
            this.service.doStopPvr(playLastService);
        } else {
            // The flag is boxed as a Boolean with message 2202, unlike stopTimeShifting, which
            // queues an Integer.
            Message msg = this.service.handler.obtainMessage(2202, new Boolean(playLastService));
            this.service.handler.sendMessage(msg);
        }
    }

    @Override
    public boolean isStaticFrameMode() {
        Log.d("DVBService", "getSwitchChannelMode()");
        // Reads the preference, not the manager field that setStaticFrameMode also sets.
        return this.service.prefs.getBoolean("IS_STATIC_FRAME_MODE", false);
    }
    @Override
    public void setLnbPower(boolean enable) {
        // Requires a frontend: there is no null check here, unlike setVoltage, so a missing
        // frontend throws NullPointerException. The flag is written as property 71 with 1 or 0.
        if (enable)
            this.service.frontend.setProperty(71, 1);
        else
            this.service.frontend.setProperty(71, 0);
    }
    @Override
    public boolean isPlaying() {
        Log.d("DVBService", "isPlaying: mDvbIsPlaying = " + this.service.dvbIsPlaying);
        boolean is_playing = false;
        // True only when hasMode(currentMode, 1) holds and the manager's dvbIsPlaying flag is set.
        if ((DvbManager.hasMode(this.service.currentMode, 1)) && (this.service.dvbIsPlaying)) {
            is_playing = true;
        }
        return is_playing;
    }

    @Override
    public boolean deleteTimer(int db_timer_id) {
        // Same rule as addEventTimer: true only when a timer exists and deleteTimer does not
        // throw.
        boolean ret = false;

        Log.d("DVBService", "deleteTimer: ( db_timer_id = " + db_timer_id + ")");
        if (this.service.timer == null) {
            Log.e("DVBService", "deleteTimer: mTimer = null");
            return ret;
        }
        try {
            this.service.timer.deleteTimer(db_timer_id);
            ret = true;
        }
        catch (TimerException e) {
            Log.e("DVBService", "deleteTimer failed");
            e.printStackTrace();
        }
        return ret;
    }
    @Override
    public void setLnbOutput(boolean enable) {
        // Same precondition as setLnbPower, writing property 72 with 1 or 0.
        if (enable)
            this.service.frontend.setProperty(72, 1);
        else
            this.service.frontend.setProperty(72, 0);
    }
    @Override
    public boolean isBlocked() {
        Log.d("DVBService", "isBlocked");
        // Needs all three conditions: mode 1, dvbIsPlaying and the blocked flag.
        return (DvbManager.hasMode(this.service.currentMode, 1)) && (this.service.dvbIsPlaying) && (this.service.blocked);
    }
    @Override
    public boolean timerCancelRecord(int db_rec_id) {
        // Same rule as addEventTimer: true only when a timer exists and cancelRecord does not
        // throw.
        boolean ret = false;

        Log.d("DVBService", "timerCancelRecord");
        if (this.service.timer == null) {
            Log.e("DVBService", "timerCancelRecord: mTimer = null");
            return ret;
        }
        try {
            this.service.timer.cancelRecord(db_rec_id);
            ret = true;
        }
        catch (TimerException e)
        {
            Log.d("DVBService", "timerCancelRecord failed");
            e.printStackTrace();
        }
        return ret;
    }
    @Override
    public int getAudioOutputMode(){
        Log.d("DVBService", " getAudioOutputMode: INTERFACE");
    	int mode =0;
    	// Reads the AUDIOOUTMODE preference, with a default of 0.
    	mode= this.service.prefs.getInt("AUDIOOUTMODE",0);
        return mode;
    }
    @Override
    public void setIncreasedLnbVoltage(boolean is_increased_lnb_voltage) {
        Log.d("DVBService", "increasedLnbVoltage: is_increased_lnb_voltage = " + is_increased_lnb_voltage);
        // With prefs null nothing is changed at all. Otherwise the preference, SatellitePara's
        // static setting and the manager field are updated together, in that order.
        if (this.service.prefs == null) {
            Log.e("DVBService", "increasedLnbVoltage: mLast==null");
        } else {
            this.service.prefs.edit().putBoolean("LNB_VOLTAGE", is_increased_lnb_voltage).commit();
            SatellitePara.setIncreasedLnbVoltage(is_increased_lnb_voltage);
            this.service.increasedLnbVoltage = is_increased_lnb_voltage;
        }
    }
    @Override
    public boolean timerModifyDuration(int duration) {
        // Same rule as addEventTimer: true only when a timer exists and modifyCurrentDuration does
        // not throw.
        boolean ret = false;

        Log.d("DVBService", "timerModifyCurrentDuration: duration = " + duration);
        if (this.service.timer == null)
            Log.e("DVBService", "timerModifyCurrentDuration: mTimer = null");
        else
            try {
                this.service.timer.modifyCurrentDuration(duration);
                    ret = true;
            }
            catch (TimerException e) {
                Log.d("DVBService", "timerModifyCurrentDuration failed");
                e.printStackTrace();
            }
        return ret;
    }

    @Override
    public String getAudioLanguageList() {
        // These 22 entries are the index space the audio-language setters check against; a name's
        // position here is the index they store.
        return "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description";
    }
    @Override
    public void setSkipFlag(boolean skipFlag){
    	// Kept only in the manager field, not in preferences.
    	this.service.skipFlag = skipFlag;
    }
    @Override
    public void recordDelete(int db_rec_id) {
        Log.d("DVBService", "recordDel: db_rec_id = " + db_rec_id);
        // A missing recorder is logged, and a RecordException is logged as well.
        if (this.service.recorder != null)
            try {
                this.service.recorder.delete(db_rec_id);
            } catch (RecordException e) {
                Log.d("DVBService", "recordDel failed");
                e.printStackTrace();
            }
        else
            Log.d("DVBService", "recordDel: mRec = null");
    }

    @Override
    public String getFirstPriorityAudio() {
        String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        // Defaults to the first list entry, "English", and reads the same key as
        // getFirstAudioLanguage, so the two always agree.
        String str =this.service.prefs.getString("FIRST_PRIORITY_AUDIO", locaAudioArrayList[0]);
        return str;
    }
    @Override
    public void recordCancel(int db_rec_id) {
        Log.d("DVBService", "recordCancel: db_rec_id = " + db_rec_id);
        // A missing recorder is logged, and a RecordException is logged as well.
        if (this.service.recorder != null) {
            try {
                this.service.recorder.cancel(db_rec_id);
            } catch (RecordException e) {
                Log.d("DVBService", "recordCancel failed");
                e.printStackTrace();
            }
        } else {
            Log.d("DVBService", "recordCancel: mRec = null");
        }
    }

    @Override
    public String getFirstAudioLanguage() {
        String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        String str=this.service.prefs.getString("FIRST_PRIORITY_AUDIO", locaAudioArrayList[0]);
        return str;
    }
    @Override
    public void modifyRecordDuration(int duration) {
        Log.d("DVBService", "modifyCurrentRecordDuration");
        // A missing recorder is skipped without a log line; only a RecordException is logged.
        if (this.service.recorder != null)
        {
            try {
                this.service.recorder.modifyCurrentDuration(duration);
            } catch (RecordException e) {
                Log.d("DVBService", "modifyCurrentRecordDuration failed");
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getFirstPriorityAudioIdx() {
        // The default 0 matches the "English" default of getFirstPriorityAudio.
        return this.service.prefs.getInt("FIRST_PRIORITY_AUDIO_IDX",0);
    }
    @Override
    public void setTimeShiftDuration(int duration) {
        Log.d("DVBService", "setTimeShiftingDuration to "+duration +" s");
        // Stored without a range check; getTimeShiftingDuration reads it back with a default of 0.
        this.service.prefs.edit().putInt("TIMESHIFTDURATION", duration).commit();
    }
    @Override
    public String getSecondPriorityAudio(){
        String[] locaAudioArrayList = "English Deutsch Russia French Italia Portugal Turkish Basque Arabic Serbian Spanish Bulgarian Czech Danish Croatian Hungarian Dutch Polish Ukrainian Local(qaa) Original(mul) Description".split(" ", 32);
        // Also defaults to "English" when no second language was set.
        String str=this.service.prefs.getString("SENCOND_PRIORITY_AUDIO", locaAudioArrayList[0]);
        return str;
    }

    @Override
    public void forwardTimeShifting(int speed){
        Log.d("DVBService", "forwardTimeShifting: INTERFACE,  speed["+speed+"]");
        // Time-shift forward, backward and seek queue 2112, 2113 and 2114, each with its int
        // argument boxed as an Integer.
        if(DvbManager.directCall){
            this.service.doForwardTimeShifting(speed);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2112, new Integer(speed));
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public int getSecondPriorityAudioIdx(){
        return this.service.prefs.getInt("SENCOND_PRIORITY_AUDIO_IDX",0);
    }
    @Override
    public void backwardTimeShifting(int speed){
        Log.d("DVBService", "backwardTimeShifting: INTERFACE,  speed["+speed+"]");
        if(DvbManager.directCall){
            this.service.doBackwardTimeShifting(speed);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2113, new Integer(speed));
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public int getCurrentServiceId(){
        // Reads the SERVICEIDDB preference, not the curServiceId field that requestService
        // compares against. The result is -1 when the key is unset.
        int service_id =this.service.prefs.getInt("SERVICEIDDB", -1);
        Log.d("DVBService", "getCurrentServiceID: mCurServiceId = " + service_id);
    	return service_id;
    }
    @Override
    public void seekTimeShifting(int milli_sec){
        Log.d("DVBService", "seekTimeShifting: INTERFACE,  pos["+milli_sec+"]");
        if(DvbManager.directCall){
            this.service.doSeekTimeShifting(milli_sec);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2114, new Integer(milli_sec));
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public int getCurrentServiceNumber() {
    	int cur_service_id = this.service.prefs.getInt("SERVICEIDDB",-1);
    	// When SERVICEIDDB is unset, -1 is passed to getServiceNumber.
    	int service_num = this.service.getServiceNumber(cur_service_id);
    	Log.d("DVBService", "getCurrentServiceNumber: curServiceId = " + cur_service_id + " ,curServiceNum = " + service_num);
    	return service_num;
    }
    
    @Override
    public void forwardPvr(int speed){
        Log.d("DVBService", "forwardPVR: INTERFACE, speed = "+speed);
        if(DvbManager.directCall){
            // Queued as message 2205 with the speed boxed as an Integer when directCall is off.
            this.service.doForwardPvr(speed);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2205, new Integer(speed));
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public int getCurrentServiceType() {
    	int cur_service_id = this.service.prefs.getInt("SERVICEIDDB",-1);
    	// When SERVICEIDDB is unset, -1 is passed to getServiceType.
    	int service_type = this.service.getServiceType(cur_service_id);
    	Log.d("DVBService", "getCurrentServiceType: curServiceId = " + cur_service_id + " ,curServiceType = " + service_type);
    	return service_type;
    }
    @Override
    public void backwardPvr(int speed){
        Log.d("DVBService", "backwardPVR: INTERFACE,  speed["+speed+"]");
        if(DvbManager.directCall){
            // Queued as message 2206 with the speed boxed as an Integer when directCall is off.
            this.service.doBackwardPvr(speed);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2206, new Integer(speed));
            this.service.handler.sendMessage(msg);
        }
    }
    @Override
    public int getCurrentMode(){
        Log.d("DVBService", "getCurrentMode");
    	// Returns the raw mode bits that hasMode tests throughout this class.
    	return this.service.currentMode;
    }
    @Override
    public void seekPvr(int milli_sec){
    	Log.d("DVBService", "seekPVR: INTERFACE,  pos = "+milli_sec);
        if(DvbManager.directCall){
            // The position in milliseconds is boxed as an Integer and queued as message 2207 when
            // directCall is off.
            this.service.doSeekPvr(milli_sec);
        }
        else {
            Message msg = this.service.handler.obtainMessage(2207, new Integer(milli_sec));
            this.service.handler.sendMessage(msg);
        }
    }
}
