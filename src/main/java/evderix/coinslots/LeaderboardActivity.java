/*
 * Screen with a sign-in button and a show-leaderboard button, each given a listener that holds
 * this activity; when the base game activity reports sign-in success, it starts another activity
 * for a result.
 */
package evderix.coinslots;

import android.os.Bundle;
import android.widget.Button;

import com.google.example.games.basegameutils.BaseGameActivity;

public class LeaderboardActivity extends BaseGameActivity{
	final int signInRequestCode=5000;
	/**
	 * Passed with the activity started on sign-in, so its result can be told apart.
	 */
	final int leaderboardRequestCode=5001;
	
	Button signInButton;
	Button showLeaderboardButton;
	
	/**
	 * A failed sign-in does nothing, leaving both buttons in place.
	 */
	@Override
	public final void onSignInFailed(){
	}
	
	// Once signed in, show all leaderboards
	@Override
	public final void onSignInSucceeded(){
		startActivityForResult(com.google.android.gms.games.c.h.a(ApiClientHolder.getApiClient()), leaderboardRequestCode);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.leaderboardinfo);
	    
	    signInButton = (Button) findViewById(R.id.signInButton);
	    showLeaderboardButton = (Button) findViewById(R.id.showLeaderboardButton);
	    
	    signInButton.setOnClickListener(new SignInButtonListener(this));
	    
	    showLeaderboardButton.setOnClickListener(new ShowLeaderboardButtonListener(this));
	}
}
