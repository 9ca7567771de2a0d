package evderix.coinslots;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The one Play Games client that the launcher and LeaderboardActivity share.
 */
public class ApiClientHolder {
	static final GoogleApiClient apiClient = new GoogleApiClient();

	public static GoogleApiClient getApiClient(){
		return apiClient;
	}
}
