// Stand-in for the sign-in service: BaseGameUtils' BaseGameActivity, signing in through its Play Games client.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {
	GoogleApiClient client = new GoogleApiClient();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public boolean isSignedIn(){
		return client.isConnected();
	}

	public void beginUserInitiatedSignIn(){
		client.connect();
		if(client.isConnected())
			onSignInSucceeded();
		else
			onSignInFailed();
	}
}
