// Stand-in for the ad service (video, banner and interstitial ads). It has no ad unless a test provides one, shows nothing and pays nothing.
package ads;

public class AdService {
	static boolean videoAd;
	public static int videoAdsShown, bannersShown, interstitialsShown;

	public static void provideVideoAd(){
		videoAd = true;
	}

	public static boolean isVideoAdAvailable(){
		return videoAd;
	}

	public static void showVideoAd(){
		if(videoAd){
			videoAd = false;
			videoAdsShown++;
		}
	}

	public static void showBanner(){
		bannersShown++;
	}

	public static void showInterstitial(){
		interstitialsShown++;
	}
}
