/*
 * Receives binder transactions for the DVBService interface and turns each one into a call on an
 * abstract method that a subclass implements. The constructor attaches the object under
 * DESCRIPTOR. asInterface then hands callers in the same process the stub itself and wraps any
 * other binder in a DVBServiceProxy. onTransact checks the interface token, reads the arguments
 * from the data parcel in a fixed order, calls the matching method, and writes a success header
 * followed by any result into the reply. The transaction numbers and the argument order form a
 * wire contract that the sending side must match exactly.
 */
package com.eltavan.dvb;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Abstract because the DVBService methods are declared but not implemented here. A subclass
 * supplies the behaviour, and this class only moves calls between parcels and those methods. The
 * same object is both the Binder that receives transactions and the DVBService that handles them.
 */
public abstract class DVBServiceStub extends Binder
    implements DVBService
{
	public DVBServiceStub()
    {
        // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
        // object itself. Without this step, asInterface would find no local interface and would
        // wrap even an in-process stub in a DVBServiceProxy, sending same-process calls through
        // parcels.
        attachInterface(this, DVBServiceStub.DESCRIPTOR);
    }

    /**
     * Turns a raw IBinder into a DVBService. A binder that belongs to a stub in this process
     * yields that stub, so calls become direct Java calls. Any other binder, such as one from
     * another process, is wrapped in a new DVBServiceProxy.
     */
    public static DVBService asInterface(IBinder binder)
    {
        // A null binder gives null rather than a proxy, so callers must check the result before
        // using it.
        if(binder == null)
            return null;
        // queryLocalInterface returns an object only when the binder lives in this process and was
        // attached under the same descriptor; a binder from another process answers null.
        IInterface local = binder.queryLocalInterface(DVBServiceStub.DESCRIPTOR);
        // The instanceof test matters as well as the null test. An object attached under the same
        // descriptor that does not implement DVBService falls through to the proxy instead of
        // causing a ClassCastException.
        if(local != null && (local instanceof DVBService))
            return (DVBService)local;
        else
            return new DVBServiceProxy(binder);
    }

    /**
     * The stub is its own binder, so asBinder on a local instance puts this very object into any
     * parcel it is written to.
     */
    @Override
    public IBinder asBinder()
    {
        return this;
    }

    /**
     * Dispatches one incoming transaction. For a numbered code it checks the token in data, reads
     * the arguments in the order the sender wrote them, calls the abstract method and fills the
     * reply. Returning true tells the binder runtime that the code was handled.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException
    {
        // The case labels are literal numbers that must stay equal to the TRANSACTION_ constants
        // below and to the numbers the sending side uses. Renumbering one side alone would send a
        // call to a different method, which would then misread its arguments.
        switch(code)
        {
        // Placing default first does not change how a Java switch matches. Codes with no case
        // here, such as 0 or 157, go to Binder.onTransact, which handles the framework's own codes
        // and returns false for the rest.
        default:
            return super.onTransact(code, data, reply, flags);

        // Answer with the interface descriptor.
        case INTERFACE_TRANSACTION:
            // Unlike the numbered cases, this one skips enforceInterface and writes no exception
            // header, so the reply holds only the descriptor string.
            reply.writeString(DVBServiceStub.DESCRIPTOR);
            return true;

        case 1:
        {
            // enforceInterface reads the interface token at the front of data and throws
            // SecurityException if it is not DESCRIPTOR. A parcel built for another interface is
            // therefore rejected before any argument is read. The numbered cases below all begin
            // with this same step.
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // getMode runs before writeNoException, so if it throws, no success header has been
            // written for this call.
            int result = getMode();
            // The success header goes in first, and the sender reads it before the int. Writing
            // the result ahead of the header would shift every value the reader sees.
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 2:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // One int is read and passed on as it is. Nothing follows the header in the reply,
            // because setVoltage returns nothing.
            setVoltage(data.readInt());
            reply.writeNoException();
            return true;

        case 3:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // A null path is written as a null string, and the proxy gets null back rather than an
            // empty string.
            String result = getRecorderStorePath();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 4:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Getters with no arguments read only the token, and the int they return is the whole
            // payload after the header.
            int result = timerGetTotalDuration();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 5:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            stopRecording();
            reply.writeNoException();
            return true;

        case 6:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Java evaluates the four readInt calls left to right, so the first int the caller
            // wrote becomes the first parameter. For example, a caller that writes 0, 0, 1280, 720
            // gets setVideoWindow(0, 0, 1280, 720).
            setVideoWindow(data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            return true;

        case 7:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // setTone22k takes the raw int rather than a boolean, so values other than 0 and 1
            // pass through unchanged.
            setTone22k(data.readInt());
            reply.writeNoException();
            return true;

        case 8:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setTtxRegion(data.readInt());
            reply.writeNoException();
            return true;

        case 9:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSubRegion(data.readInt());
            reply.writeNoException();
            return true;

        case 10:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setFirstSubRegion(data.readInt());
            reply.writeNoException();
            return true;

        case 11:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Booleans travel as ints. Any nonzero value counts as true, so 1, 2 and -1 all disable
            // video; only 0 means false.
            setVideoDisable(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 12:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // This uses the same int-to-boolean decoding as case 11: a sender writing 0 passes
            // false to enableVideoBlackout, and any other value passes true.
            enableVideoBlackout(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 13:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = timerStop();
            reply.writeNoException();
            // A boolean result goes back as the int 1 or 0 after the header, which matches the
            // nonzero test used for boolean arguments.
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 14:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            playTimeShifting();
            reply.writeNoException();
            return true;

        case 15:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setAvSync(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 16:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setUpdateSysTime(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 17:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSubtitleOn(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 18:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setLcnSwitchFlag(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 19:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isTimeShiftMode();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 20:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            saveLcnSwitch(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 21:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isPvrAvailable();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 22:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setStaticFrameMode(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 23:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            stopPlaying(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 24:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isTdtReceived();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 25:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSecondSubRegion(data.readInt());
            reply.writeNoException();
            return true;

        case 26:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getRecordDuration();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 27:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getCurrentRecordTotalDuration();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 28:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSubType(data.readInt());
            reply.writeNoException();
            return true;

        case 29:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Calls with no arguments read nothing after the token, so any extra values the sender
            // appended are left unread and ignored.
            startTimeShifting();
            reply.writeNoException();
            return true;

        case 30:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setOkListSortMode(data.readInt());
            reply.writeNoException();
            return true;

        case 31:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getTimeShiftingDuration();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 32:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            pauseTimeShifting();
            reply.writeNoException();
            return true;

        case 33:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setDvbTimeMode(data.readInt());
            reply.writeNoException();
            return true;

        case 34:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getMonitorStatus();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 35:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The order is an int, then an int read as a boolean, then a string. readString gives
            // null when the caller wrote null, and that null reaches playByServiceId unchanged.
            playByServiceId(data.readInt(), data.readInt() != 0, data.readString());
            reply.writeNoException();
            return true;

        case 36:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Five values are read in this order: three ints, an int decoded as a boolean, then a
            // string. A sender that swapped the boolean with one of the ints would still parse,
            // since both are ints, but the values would land in the wrong parameters.
            playByServiceNumber(data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0, data.readString());
            reply.writeNoException();
            return true;

        case 37:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The password string is passed on as read, including null when the sender wrote null;
            // no length or content check happens here.
            setLockPassword(data.readString());
            reply.writeNoException();
            return true;

        case 38:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getVoltage();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 39:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getStatus();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 40:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getTtxRegionIdx();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 41:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getTtxRegionCode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 42:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isPrimaryFlagSet();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 43:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isSecondaryFlagSet();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 44:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setDvbMode(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 45:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            stopTimeShifting(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 46:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Six ints are consumed: the first five go straight through and the sixth becomes the
            // boolean. A sender that wrote only five ints would leave the boolean to come from
            // beyond the data it wrote.
            recordByServiceId(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 47:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Three values in all: two ints and then a boolean.
            recordPlaying(data.readInt(), data.readInt(), data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 48:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Three plain ints, with no boolean or string among them.
            recordByEventId(data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            return true;

        case 49:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setStatus(data.readInt());
            reply.writeNoException();
            return true;

        case 50:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setVideoOutputMode(data.readInt());
            reply.writeNoException();
            return true;

        case 51:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // recordModify takes seven ints in a fixed order. Because they all share one type, the
            // parcel carries no check that the sender kept that order, so both sides must agree on
            // it.
            recordModify(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            return true;

        case 52:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Five ints go in, and a single int comes back after the header. Here the result is an
            // int, whereas the timer-adding calls in cases 63 and 64 answer with a boolean.
            int result = timerGetCollision(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 53:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            resumeTimeShifting();
            reply.writeNoException();
            return true;

        case 54:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setRecorderStorePath(data.readString());
            reply.writeNoException();
            return true;

        case 55:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // getLanguageNames returns one string, not a list, so any separation between names is
            // carried inside that string.
            String result = getLanguageNames();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 56:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getSubRegionId();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 57:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // No range check happens here. Whatever int the caller wrote, negative or very large,
            // reaches setVideoBrightness unchanged.
            setVideoBrightness(data.readInt());
            reply.writeNoException();
            return true;

        case 58:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getFirstSubRegionIdx();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 59:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setVideoContrast(data.readInt());
            reply.writeNoException();
            return true;

        case 60:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getSecondSubRegionIdx();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 61:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isLnbVoltageIncreased();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 62:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isCaReady();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 63:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Five ints go in, and the boolean result goes back as 1 or 0.
            boolean result = addEventTimer(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 64:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = addServiceTimer(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 65:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = deleteTimer(data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 66:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Seven ints, the same count as recordModify in case 51, but this call answers with a
            // boolean written as 1 or 0.
            boolean result = modifyTimer(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 67:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = recBookGetCollision(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 68:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isUpdateSysTime();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 69:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = timerCancelRecord(data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 70:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = timerModifyDuration(data.readInt());
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 71:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getSubType();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 72:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            destroyScan();
            reply.writeNoException();
            return true;

        case 73:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            pauseMonitor();
            reply.writeNoException();
            return true;

        case 74:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            stopScan(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 75:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            resumeMonitor();
            reply.writeNoException();
            return true;

        case 76:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            pausePvr();
            reply.writeNoException();
            return true;

        case 77:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setVideoSaturation(data.readInt());
            reply.writeNoException();
            return true;

        case 78:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setOsdLevel(data.readInt());
            reply.writeNoException();
            return true;

        case 79:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setScreenMode(data.readInt());
            reply.writeNoException();
            return true;

        case 80:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // out parameter: filled by the service, then written back
            DVBTimeShiftInfo signalInfo = new DVBTimeShiftInfo();
            // Nothing for this argument is read from data, so values the caller put in its own
            // object never reach the implementation. Only what getTimeShiftingInfo stores into this
            // fresh object is returned.
            getTimeShiftingInfo(signalInfo);
            reply.writeNoException();
            if(signalInfo != null)
            {
                // The int 1 marks a present object and 0 a null one; the proxy reads this marker
                // before deciding whether to unpack an object.
                reply.writeInt(1);
                // This type is written with writeTo rather than writeToParcel, so the layout on
                // the wire is whatever DVBTimeShiftInfo.writeTo produces, and the reading side has to
                // match it.
                signalInfo.writeTo(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
            else
            {
                reply.writeInt(0);
            }
            return true;
        }

        case 81:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The arguments come in this order: two ints, two typed lists, an int, a marked
            // DVBSatelliteParameter and a string. createTypedArrayList reads a count first and
            // returns null for a negative count, so either list may arrive as null. The satellite
            // object is read only when its marker int is nonzero. A 0 marker consumes nothing
            // more, so the string follows straight after it.
            startScan(data.readInt(), data.readInt(), data.createTypedArrayList(DVBFrontEndPara.CREATOR),
                    data.createTypedArrayList(DVBFrontEndPara.CREATOR), data.readInt(),
                    data.readInt() != 0 ? DVBSatelliteParameter.CREATOR.createFromParcel(data) : null,
                    data.readString());
            reply.writeNoException();
            return true;

        case 82:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            stopPvr(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 83:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            resumePvr();
            reply.writeNoException();
            return true;

        case 84:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            resetRotorStatusCache();
            reply.writeNoException();
            return true;

        case 85:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            clearVideoBuffer();
            reply.writeNoException();
            return true;

        case 86:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Each optional object has its own marker in front of it. For example, sending 3, then
            // 0, then 1 followed by a DVBFrontEndPara calls setFrontendPara(3, null, frontend).
            // The 0 consumes no object bytes, so the next int read is the second marker.
            setFrontendPara(data.readInt(),
                    data.readInt() != 0 ? DVBSatelliteParameter.CREATOR.createFromParcel(data) : null,
                    data.readInt() != 0 ? DVBFrontEndPara.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;

        case 87:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            DVBFrontendSignalInfo info = new DVBFrontendSignalInfo();
            // This uses the same out-parameter pattern as getTimeShiftingInfo. A fresh object is filled
            // by the implementation and written back behind a 1 marker, and nothing for it is read
            // from data.
            getSignalInfo(info);
            reply.writeNoException();
            if(info != null)
            {
                reply.writeInt(1);
                // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being sent
                // as a return value, which a Parcelable may use to release resources it no longer
                // needs once written.
                info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
            else
            {
                reply.writeInt(0);
            }
            return true;
        }

        case 88:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The module name comes first, then the flags.
            resumePlayback(data.readString(), data.readInt());
            reply.writeNoException();
            return true;

        case 89:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getDbVersion();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 90:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // createIntArray gives null when the caller wrote a null array, so setUbFrequencies can
            // receive null as well as an empty array.
            setUbFrequencies(data.createIntArray());
            reply.writeNoException();
            return true;

        case 91:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The int comes first, then the file path; the file path may be null.
            startPvr(data.readInt(), data.readString());
            reply.writeNoException();
            return true;

        case 92:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setLnbPower(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 93:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            clearCacheData();
            reply.writeNoException();
            return true;

        case 94:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            clearOsd();
            reply.writeNoException();
            return true;

        case 95:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setParentalRating(data.readInt());
            reply.writeNoException();
            return true;

        case 96:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setAudioOutputMode(data.readInt());
            reply.writeNoException();
            return true;

        case 97:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            switchCurrentAudio(data.readInt());
            reply.writeNoException();
            return true;

        case 98:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isSubtitleOn();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 99:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Two ints and then a boolean, read in that order, so the boolean is the third value
            // on the wire.
            switchTimeshiftAudio(data.readInt(), data.readInt(), data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 100:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isRecording();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 101:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setFirstAudioLanguage(data.readInt());
            reply.writeNoException();
            return true;

        case 102:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getOkListSortMode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 103:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isLcnSwitch();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 104:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isStaticFrameMode();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 105:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setLnbOutput(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 106:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setIncreasedLnbVoltage(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 107:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            switchPriorityAudioLanguage(data.readInt());
            reply.writeNoException();
            return true;

        case 108:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The int comes before the string, and a null command string reaches sendRotorCommand
            // as null.
            sendRotorCommand(data.readInt(), data.readString());
            reply.writeNoException();
            return true;

        case 109:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            showOsd();
            reply.writeNoException();
            return true;

        case 110:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            DVBUnicableSetting setting = new DVBUnicableSetting();
            // This is an out parameter of the same shape as cases 80 and 87. Any field that
            // getUnicableSetting leaves unset is sent back with whatever value the
            // DVBUnicableSetting constructor gave it.
            getUnicableSetting(setting);
            reply.writeNoException();
            if(setting != null)
            {
                reply.writeInt(1);
                setting.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
            else
            {
                reply.writeInt(0);
            }
            return true;
        }

        case 111:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // A 0 marker passes null to setUnicableSetting without reading an object. Any nonzero
            // marker, not only 1, makes CREATOR read one.
            setUnicableSetting(data.readInt() != 0 ? DVBUnicableSetting.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;

        case 112:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getSubRegionCodes();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 113:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getAudioLanguageNames();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 114:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSecondPriorityAudioLanguage(data.readInt());
            reply.writeNoException();
            return true;

        case 115:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getDvbTimeMode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 116:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getScreenMode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 117:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            recordDelete(data.readInt());
            reply.writeNoException();
            return true;

        case 118:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isPlaying();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 119:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The listener travels as a binder reference, read with readStrongBinder, and
            // DVBCallback.asInterface turns it into a DVBCallback. When it comes from another
            // process, calls made on that object go back to the process that registered it.
            registerListener(DVBCallback.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;

        case 120:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            unregisterListener(DVBCallback.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;

        case 121:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The key string comes first, then a marker and, when the marker is nonzero, a
            // TVConfigValue. A 0 marker hands null to setConfigValue as the value.
            setConfigValue(data.readString(),
                    data.readInt() != 0 ? TVConfigValue.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;

        case 122:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // getTvConfig may return null. That is sent as the single int 0 with no object after it,
            // so the proxy must check the marker before unpacking.
            TVConfigValue value = getTvConfig(data.readString());
            reply.writeNoException();
            if(value != null)
            {
                reply.writeInt(1);
                value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            }
            else
            {
                reply.writeInt(0);
            }
            return true;
        }

        case 123:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setSkipFlag(data.readInt() != 0);
            reply.writeNoException();
            return true;

        case 124:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            boolean result = isBlocked();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        case 125:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getIso6392Region();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 126:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // recordCancel, like recordDelete in case 117, takes one int and sends back only the
            // header, so the reply carries no result for the sender.
            recordCancel(data.readInt());
            reply.writeNoException();
            return true;

        case 127:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getParentalRating();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 128:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            modifyRecordDuration(data.readInt());
            reply.writeNoException();
            return true;

        case 129:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getDeliveryType();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 130:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            setTimeShiftDuration(data.readInt());
            reply.writeNoException();
            return true;

        case 131:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getAudioOutputMode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 132:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The region string is passed through as read; its format and length are not checked
            // here, and null arrives as null.
            setIso6392Region(data.readString());
            reply.writeNoException();
            return true;

        case 133:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getCaServerIp();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 134:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getCaServerPort();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 135:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getDvbInfo();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 136:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The int step is handed on as written. A negative value is neither rejected here nor
            // redirected to backwardTimeShifting.
            forwardTimeShifting(data.readInt());
            reply.writeNoException();
            return true;

        case 137:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getFirstPriorityAudioIdx();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 138:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            forceParentalRatingCheck();
            reply.writeNoException();
            return true;

        case 139:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // Moving backward uses its own code and method rather than a negative argument to
            // forwardTimeShifting, so each direction takes its own int.
            backwardTimeShifting(data.readInt());
            reply.writeNoException();
            return true;

        case 140:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getSecondPriorityAudioIdx();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 141:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            seekTimeShifting(data.readInt());
            reply.writeNoException();
            return true;

        case 142:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getCurrentServiceId();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 143:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The DVBSatInfo list is read with its count first: a count of -1 gives null and a
            // count of 0 gives an empty list, and either one reaches preloadDbFromSatInfo. Its int
            // result follows the header.
            int result = preloadDbFromSatInfo(data.createTypedArrayList(DVBSatInfo.CREATOR));
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 144:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // The IP first, then the port; either may arrive as null.
            setCaServerAddress(data.readString(), data.readString());
            reply.writeNoException();
            return true;

        case 145:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getVersionDate();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 146:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getAudioLanguageList();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 147:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = requestService(data.readInt());
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 148:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            // forwardPvr, backwardPvr and seekPvr in cases 148, 150 and 153 follow the time-shift
            // calls in cases 136, 139 and 141, each passing one int straight through.
            forwardPvr(data.readInt());
            reply.writeNoException();
            return true;

        case 149:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getCurrentServiceNumber();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 150:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            backwardPvr(data.readInt());
            reply.writeNoException();
            return true;

        case 151:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getFirstPriorityAudio();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 152:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getCurrentServiceType();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 153:
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            seekPvr(data.readInt());
            reply.writeNoException();
            return true;

        case 154:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getFirstAudioLanguage();
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        case 155:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            int result = getCurrentMode();
            reply.writeNoException();
            reply.writeInt(result);
            return true;
        }

        case 156:
        {
            data.enforceInterface(DVBServiceStub.DESCRIPTOR);
            String result = getSecondPriorityAudio();
            reply.writeNoException();
            reply.writeString(result);
            // Every case ends in a return, so none falls through into the next one; a new case has
            // to end the same way.
            return true;
        }
        }
    }

    /**
     * DESCRIPTOR is the interface token. The constructor attaches under it, asInterface looks it
     * up, and enforceInterface compares incoming tokens against it. Its value differs from this
     * class's name. Changing it would make every token check fail unless senders wrote the new
     * value too.
     */
    private static final String DESCRIPTOR = "com.eltavan.dvb.IDVBService";
    /**
     * These constants name the numbers that the switch above matches on as literals; for example,
     * TRANSACTION_startScan is 81, and case 81 calls startScan. Changing a constant alone does not
     * move a case, so the two must be edited together.
     */
    static final int TRANSACTION_getMode = 1;
    static final int TRANSACTION_setVoltage = 2;
    static final int TRANSACTION_getRecorderStorePath = 3;
    static final int TRANSACTION_timerGetTotalDuration = 4;
    static final int TRANSACTION_stopRecording = 5;
    static final int TRANSACTION_setVideoWindow = 6;
    static final int TRANSACTION_setTone22k = 7;
    static final int TRANSACTION_setTtxRegion = 8;
    static final int TRANSACTION_setSubRegion = 9;
    static final int TRANSACTION_setFirstSubRegion = 10;
    static final int TRANSACTION_setVideoDisable = 11;
    static final int TRANSACTION_enableVideoBlackout = 12;
    static final int TRANSACTION_timerStop = 13;
    static final int TRANSACTION_playTimeShifting = 14;
    static final int TRANSACTION_setAvSync = 15;
    static final int TRANSACTION_setUpdateSysTime = 16;
    static final int TRANSACTION_setSubtitleOn = 17;
    static final int TRANSACTION_setLcnSwitchFlag = 18;
    static final int TRANSACTION_isTimeShiftMode = 19;
    static final int TRANSACTION_saveLcnSwitch = 20;
    static final int TRANSACTION_isPvrAvailable = 21;
    static final int TRANSACTION_setStaticFrameMode = 22;
    static final int TRANSACTION_stopPlaying = 23;
    static final int TRANSACTION_isTdtReceived = 24;
    static final int TRANSACTION_setSecondSubRegion = 25;
    static final int TRANSACTION_getRecordDuration = 26;
    static final int TRANSACTION_getCurrentRecordTotalDuration = 27;
    static final int TRANSACTION_setSubType = 28;
    static final int TRANSACTION_startTimeShifting = 29;
    static final int TRANSACTION_setOkListSortMode = 30;
    static final int TRANSACTION_getTimeShiftingDuration = 31;
    static final int TRANSACTION_pauseTimeShifting = 32;
    static final int TRANSACTION_setDvbTimeMode = 33;
    static final int TRANSACTION_getMonitorStatus = 34;
    static final int TRANSACTION_playByServiceId = 35;
    static final int TRANSACTION_playByServiceNumber = 36;
    static final int TRANSACTION_setLockPassword = 37;
    static final int TRANSACTION_getVoltage = 38;
    static final int TRANSACTION_getStatus = 39;
    static final int TRANSACTION_getTtxRegionIdx = 40;
    static final int TRANSACTION_getTtxRegionCode = 41;
    static final int TRANSACTION_isPrimaryFlagSet = 42;
    static final int TRANSACTION_isSecondaryFlagSet = 43;
    static final int TRANSACTION_setDvbMode = 44;
    static final int TRANSACTION_stopTimeShifting = 45;
    static final int TRANSACTION_recordByServiceId = 46;
    static final int TRANSACTION_recordPlaying = 47;
    static final int TRANSACTION_recordByEventId = 48;
    static final int TRANSACTION_setStatus = 49;
    static final int TRANSACTION_setVideoOutputMode = 50;
    static final int TRANSACTION_recordModify = 51;
    static final int TRANSACTION_timerGetCollision = 52;
    static final int TRANSACTION_resumeTimeShifting = 53;
    static final int TRANSACTION_setRecorderStorePath = 54;
    static final int TRANSACTION_getLanguageNames = 55;
    static final int TRANSACTION_getSubRegionId = 56;
    static final int TRANSACTION_setVideoBrightness = 57;
    static final int TRANSACTION_getFirstSubRegionIdx = 58;
    static final int TRANSACTION_setVideoContrast = 59;
    static final int TRANSACTION_getSecondSubRegionIdx = 60;
    static final int TRANSACTION_isLnbVoltageIncreased = 61;
    static final int TRANSACTION_isCaReady = 62;
    static final int TRANSACTION_addEventTimer = 63;
    static final int TRANSACTION_addServiceTimer = 64;
    static final int TRANSACTION_deleteTimer = 65;
    static final int TRANSACTION_modifyTimer = 66;
    static final int TRANSACTION_recBookGetCollision = 67;
    static final int TRANSACTION_isUpdateSysTime = 68;
    static final int TRANSACTION_timerCancelRecord = 69;
    static final int TRANSACTION_timerModifyDuration = 70;
    static final int TRANSACTION_getSubType = 71;
    static final int TRANSACTION_destroyScan = 72;
    static final int TRANSACTION_pauseMonitor = 73;
    static final int TRANSACTION_stopScan = 74;
    static final int TRANSACTION_resumeMonitor = 75;
    static final int TRANSACTION_pausePvr = 76;
    static final int TRANSACTION_setVideoSaturation = 77;
    static final int TRANSACTION_setOsdLevel = 78;
    static final int TRANSACTION_setScreenMode = 79;
    static final int TRANSACTION_getTimeShiftingInfo = 80;
    static final int TRANSACTION_startScan = 81;
    static final int TRANSACTION_stopPvr = 82;
    static final int TRANSACTION_resumePvr = 83;
    static final int TRANSACTION_resetRotorStatusCache = 84;
    static final int TRANSACTION_clearVideoBuffer = 85;
    static final int TRANSACTION_setFrontendPara = 86;
    static final int TRANSACTION_getSignalInfo = 87;
    static final int TRANSACTION_resumePlayback = 88;
    static final int TRANSACTION_getDbVersion = 89;
    static final int TRANSACTION_setUbFrequencies = 90;
    static final int TRANSACTION_startPvr = 91;
    static final int TRANSACTION_setLnbPower = 92;
    static final int TRANSACTION_clearCacheData = 93;
    static final int TRANSACTION_clearOsd = 94;
    static final int TRANSACTION_setParentalRating = 95;
    static final int TRANSACTION_setAudioOutputMode = 96;
    static final int TRANSACTION_switchCurrentAudio = 97;
    static final int TRANSACTION_isSubtitleOn = 98;
    static final int TRANSACTION_switchTimeshiftAudio = 99;
    static final int TRANSACTION_isRecording = 100;
    static final int TRANSACTION_setFirstAudioLanguage = 101;
    static final int TRANSACTION_getOkListSortMode = 102;
    static final int TRANSACTION_isLcnSwitch = 103;
    static final int TRANSACTION_isStaticFrameMode = 104;
    static final int TRANSACTION_setLnbOutput = 105;
    static final int TRANSACTION_setIncreasedLnbVoltage = 106;
    static final int TRANSACTION_switchPriorityAudioLanguage = 107;
    static final int TRANSACTION_sendRotorCommand = 108;
    static final int TRANSACTION_showOsd = 109;
    static final int TRANSACTION_getUnicableSetting = 110;
    static final int TRANSACTION_setUnicableSetting = 111;
    static final int TRANSACTION_getSubRegionCodes = 112;
    static final int TRANSACTION_getAudioLanguageNames = 113;
    static final int TRANSACTION_setSecondPriorityAudioLanguage = 114;
    static final int TRANSACTION_getDvbTimeMode = 115;
    static final int TRANSACTION_getScreenMode = 116;
    static final int TRANSACTION_recordDelete = 117;
    static final int TRANSACTION_isPlaying = 118;
    static final int TRANSACTION_registerListener = 119;
    static final int TRANSACTION_unregisterListener = 120;
    static final int TRANSACTION_setConfigValue = 121;
    static final int TRANSACTION_getTvConfig = 122;
    static final int TRANSACTION_setSkipFlag = 123;
    static final int TRANSACTION_isBlocked = 124;
    static final int TRANSACTION_getIso6392Region = 125;
    static final int TRANSACTION_recordCancel = 126;
    static final int TRANSACTION_getParentalRating = 127;
    static final int TRANSACTION_modifyRecordDuration = 128;
    static final int TRANSACTION_getDeliveryType = 129;
    static final int TRANSACTION_setTimeShiftDuration = 130;
    static final int TRANSACTION_getAudioOutputMode = 131;
    static final int TRANSACTION_setIso6392Region = 132;
    static final int TRANSACTION_getCaServerIp = 133;
    static final int TRANSACTION_getCaServerPort = 134;
    static final int TRANSACTION_getDvbInfo = 135;
    static final int TRANSACTION_forwardTimeShifting = 136;
    static final int TRANSACTION_getFirstPriorityAudioIdx = 137;
    static final int TRANSACTION_forceParentalRatingCheck = 138;
    static final int TRANSACTION_backwardTimeShifting = 139;
    static final int TRANSACTION_getSecondPriorityAudioIdx = 140;
    static final int TRANSACTION_seekTimeShifting = 141;
    static final int TRANSACTION_getCurrentServiceId = 142;
    static final int TRANSACTION_preloadDbFromSatInfo = 143;
    static final int TRANSACTION_setCaServerAddress = 144;
    static final int TRANSACTION_getVersionDate = 145;
    static final int TRANSACTION_getAudioLanguageList = 146;
    static final int TRANSACTION_requestService = 147;
    static final int TRANSACTION_forwardPvr = 148;
    static final int TRANSACTION_getCurrentServiceNumber = 149;
    static final int TRANSACTION_backwardPvr = 150;
    static final int TRANSACTION_getFirstPriorityAudio = 151;
    static final int TRANSACTION_getCurrentServiceType = 152;
    static final int TRANSACTION_seekPvr = 153;
    static final int TRANSACTION_getFirstAudioLanguage = 154;
    static final int TRANSACTION_getCurrentMode = 155;
    static final int TRANSACTION_getSecondPriorityAudio = 156;
}
