package j4;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.game.ScreenshotEntity;

/**
 * Parcelable creator that rebuilds a ScreenshotEntity from a parcel. It reads field headers until
 * the parcel position reaches the end value from H. Field 1 is the Uri, 2 the width and 3 the
 * height; other field numbers go to G. A field that is absent leaves the Uri null or the size at
 * 0.
 */
public final class a_2 implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = w3.a_2.H(parcel);
		Uri uri = null;
		int width = 0;
		int height = 0;
		while (parcel.dataPosition() < end)
		{
			int header = w3.a_2.A(parcel);
			switch (w3.a_2.v(header))
			{
				default:
					w3.a_2.G(parcel, header);
					break;
				case 1:
					uri = (Uri)w3.a_2.o(parcel, header, Uri.CREATOR);
					break;
				case 2:
					width = w3.a_2.C(parcel, header);
					break;
				case 3:
					height = w3.a_2.C(parcel, header);
			}
		}
		w3.a_2.u(parcel, end);
		return new ScreenshotEntity(uri, width, height);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new ScreenshotEntity[size];
	}
}
