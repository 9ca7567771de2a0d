package evderix.coinslots;

import android.view.View;

/**
 * Shows all leaderboards, signing in first when needed (a successful sign-in shows them).
 */
public class ShowLeaderboardButtonListener implements View.OnClickListener {
	final LeaderboardActivity activity;

	public ShowLeaderboardButtonListener(LeaderboardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		if(activity.isSignedIn())
			activity.startActivityForResult(com.google.android.gms.games.c.h.a(ApiClientHolder.getApiClient()), activity.leaderboardRequestCode);
		else
			activity.beginUserInitiatedSignIn();
	}
}
