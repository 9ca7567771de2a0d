/*
 * Any click on its view starts a user-initiated sign-in on the leaderboard activity.
 */
package evderix.coinslots;

import android.view.View;

public class SignInButtonListener implements View.OnClickListener {
	final LeaderboardActivity activity;

	public SignInButtonListener(LeaderboardActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.beginUserInitiatedSignIn();
	}
}
