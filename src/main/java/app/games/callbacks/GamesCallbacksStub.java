/*
 * Receives incoming binder transactions for the games callback interface and turns each one into a
 * Java call. dispatchTransaction switches on the transaction code and reads that code's arguments
 * from the Parcel in a fixed positional order. It then calls ParcelHelper.enforceFullyRead on the
 * data, and for some codes passes the decoded values to a GamesCallbacks method that a concrete
 * subclass implements. When a case completes, a no-exception header is written to the reply and
 * true is returned; unknown codes return false without touching the reply.
 */
package app.games.callbacks;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.internal.player.zze;
import com.google.android.gms.games.multiplayer.realtime.zzb;
import com.google.android.gms.games.video.VideoCapabilities;

import java.util.ArrayList;

import ipc.ParcelHelper;
import ipc.RemoteStub;

/**
 * Abstract because the GamesCallbacks methods called from dispatchTransaction are supplied by
 * subclasses; dispatchTransaction itself is final, so subclasses can react to callbacks but cannot
 * change how arguments are read off the wire.
 */
public abstract class GamesCallbacksStub extends RemoteStub implements GamesCallbacks {

	public GamesCallbacksStub () {
		// The descriptor string is passed to RemoteStub as the name of the interface this stub
		// answers for, so it has to stay character-for-character as written.
		super ("com.google.android.gms.games.internal.IGamesCallbacks");
	}

	// Unmarshals the arguments of each callback code; codes that are not known return false.
	@Override
	protected final boolean dispatchTransaction (int code, Parcel data, Parcel reply, int flags) {
		// These locals are declared once above the switch because every case shares one block
		// scope; declaring, say, holder inside two different cases would be a duplicate-variable
		// compile error. Values that appear in only one case, such as realtimeData or
		// capabilities, are declared inline in that case instead.
		int value;
		String text;
		String[] names;
		Bundle bundle;
		Status status;
		DataHolder holder;
		DataHolder secondHolder;
		Contents contents;
		
		// Parcel reads are positional: each case reads fields in exactly the order the sender
		// wrote them. Skipping a read, adding one or swapping two shifts every later value, so a
		// change to one case's argument list must mirror the sender's write order exactly. Every
		// case that reads arguments finishes with enforceFullyRead after its last read.
		switch(code) {
			case 5001:
				// Code 5001 reads an int followed by a string and invokes no callback, yet still
				// ends with a success reply below.
				data.readInt();
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5002:
				// Each DataHolder argument is read through ParcelHelper.readTypedObject with
				// DataHolder.CREATOR and cast back, because readTypedObject is given only the
				// creator and the cast narrows its result.
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onEventsLoaded(holder);
				break;
			case 5003:
				// The int is read before the string and both go to onTokenReceived in that order;
				// swapping the reads would misinterpret the string's length prefix as the int.
				value = data.readInt();
				text = data.readString();
				ParcelHelper.enforceFullyRead(data);
				onTokenReceived(value, text);
				break;
			case 5004:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onLeaderboardsLoaded(holder);
				break;
			case 5005:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				// Code 5005 carries two holders back to back; the first one read becomes the first
				// argument of onScoresLoaded, so their order on the wire fixes which is which.
				secondHolder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onScoresLoaded(holder, secondHolder);
				break;
			case 5006:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onAchievementsLoaded(holder);
				break;
			case 5007:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onPlayerLoaded(holder);
				break;
			case 5008:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onQuestsLoaded(holder);
				break;
			case 5009:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5010:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5011:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5016:
				// Code 5016 reads nothing from data and calls neither readTypedObject nor
				// enforceFullyRead before onDisconnect, so its message is just the code itself.
				onDisconnect();
				break;
			case 5017:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5018:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5019:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5020:
				data.readInt();
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5021:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5022:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5023:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5024:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5025:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5026:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				// createStringArray reads a length-prefixed array of strings after the holder; on
				// Android a negative length yields null rather than an empty array.
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5027:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5028:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5029:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5030:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5031:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				names = data.createStringArray();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5032:
				// Read with the creator of the zzb type itself, as the single argument of code
				// 5032.
				zzb realtimeData = (zzb) ParcelHelper.readTypedObject(data, zzb.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5033:
				// Code 5033 is two ints then a string; the two int reads must both stay so the
				// string read starts at the right offset.
				data.readInt();
				data.readInt();
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5034:
				data.readInt();
				data.readString();
				// The boolean comes last in code 5034, after the int and the string.
				ParcelHelper.readBoolean(data);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5035:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5036:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5037:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5038:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5039:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 5040:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 6001:
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 6002:
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onRequestsLoaded(holder);
				break;
			case 8002:
				data.readInt();
				// For the int-plus-Bundle codes (8002, 10005, 11001, 12015, 20020) the int always
				// precedes the Bundle.
				bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8003:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8004:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8005:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8006:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8007:
				data.readInt();
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8008:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8009:
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 8010:
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 9001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10002:
				data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10003:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10004:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10005:
				data.readInt();
				bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 10006:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 11001:
				data.readInt();
				bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onContainersLoaded(holder);
				break;
			case 12004:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				contents = (Contents) ParcelHelper.readTypedObject(data, Contents.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				// The holder is read before the Contents and both are passed to
				// onSnapshotContentsLoaded in that same order.
				onSnapshotContentsLoaded(holder, contents);
				break;
			case 12005:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onGamesLoaded(holder);
				break;
			case 12006:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12007:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12008:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12011:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onDataLoaded(holder);
				break;
			case 12012:
				value = data.readInt();
				text = data.readString();
				ParcelHelper.enforceFullyRead(data);
				// Same int-then-string layout as code 5003, delivered instead to
				// onInvitationRemoved.
				onInvitationRemoved(value, text);
				break;
			case 12014:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12015:
				data.readInt();
				bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12016:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 12017:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				// Code 12017 has the longest layout: a holder, a string, then three Contents
				// objects. They are forwarded to onSnapshotCommitted in read order, so contents,
				// secondContents and thirdContents are told apart only by position.
				text = data.readString();
				contents = (Contents) ParcelHelper.readTypedObject(data, Contents.CREATOR);
				Contents secondContents = (Contents) ParcelHelper.readTypedObject(data, Contents.CREATOR);
				Contents thirdContents = (Contents) ParcelHelper.readTypedObject(data, Contents.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onSnapshotCommitted(holder, text, contents, secondContents, thirdContents);
				break;
			case 13001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 13002:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 14001:
				// createTypedArray reads a count followed by that many DataHolder entries built
				// with DataHolder.CREATOR.
				DataHolder[] holders = data.createTypedArray(DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 15001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				onSnapshotsLoaded(holder);
				break;
			case 17002:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 19001:
				data.readInt();
				// Here the int precedes the VideoCapabilities object read with its own creator.
				VideoCapabilities capabilities = (VideoCapabilities) ParcelHelper.readTypedObject(data, VideoCapabilities.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 19002:
				data.readInt();
				ParcelHelper.readBoolean(data);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 19008:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 19009:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 19010:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20001:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20002:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20003:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20004:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20005:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20006:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20007:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20008:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20009:
				holder = (DataHolder) ParcelHelper.readTypedObject(data, DataHolder.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20012:
				// A Status is read with Status.CREATOR in the same way as the DataHolder
				// arguments.
				status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20019:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 20020:
				data.readInt();
				bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 23001:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 23002:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 23003:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 23004:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 23005:
				value = data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 24002:
				// Code 24002 carries just one boolean, read through ParcelHelper.readBoolean.
				ParcelHelper.readBoolean(data);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 25002:
				text = data.readString();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 25003:
				status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
				text = data.readString();
				ParcelHelper.enforceFullyRead(data);
				// Status comes first and the string second, matching the parameter order of
				// onStatusWithToken.
				onStatusWithToken(status, text);
				break;
			case 25004:
				status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 25005:
				data.readInt();
				// The int is read before the zze object, which is read with zze.CREATOR.
				zze playerData = (zze) ParcelHelper.readTypedObject(data, zze.CREATOR);
				ParcelHelper.enforceFullyRead(data);
				break;
			case 25006:
				data.readInt();
				ParcelHelper.enforceFullyRead(data);
				break;
			case 25007:
				status = (Status) ParcelHelper.readTypedObject(data, Status.CREATOR);
				text = data.readString();
				// createStringArrayList reads a length-prefixed list of strings; on Android a
				// negative length gives null, and that null is passed on to onInvitesLoaded
				// unchanged.
				ArrayList<String> strs = data.createStringArrayList();
				ParcelHelper.enforceFullyRead(data);
				onInvitesLoaded(status, text, strs);
				break;
			default:
				// Returning here skips writeNoException, so the reply Parcel is left exactly as it
				// was given for codes this stub does not recognise.
				return false;
		}
		// Every recognised case breaks out to this point, so each one writes the no-exception
		// header to the reply. If a read, enforceFullyRead or a subclass callback throws, the
		// exception propagates out of dispatchTransaction before this line runs and no header is
		// written here.
		reply.writeNoException();
		// true tells RemoteStub that the code was recognised and fully handled.
		return true;
	}
}
