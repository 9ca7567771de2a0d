// Stand-in for the ad service (video, banner and interstitial ads). It has no ad unless a test provides one, shows nothing and pays nothing.
package ads;

import android.os.Handler;
import android.os.Looper;

public class AdService {
	static boolean videoAd;
	public static int videoAdsShown, bannersShown, interstitialsShown;

	public static void provideVideoAd(){
		videoAd = true;
	}

	public static boolean isVideoAdAvailable(){
		return videoAd;
	}

	/** Once the ad is over, after this call has returned, reports on the main thread that it was watched. */
	public static void showVideoAd(Runnable watched){
		if(videoAd){
			videoAd = false;
			videoAdsShown++;
			new Handler(Looper.getMainLooper()).post(watched);
		}
	}

	public static void showBanner(){
		bannersShown++;
	}

	public static void showInterstitial(){
		interstitialsShown++;
	}
}
