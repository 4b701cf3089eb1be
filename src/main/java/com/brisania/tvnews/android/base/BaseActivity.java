package com.brisania.tvnews.android.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Opens the given activity and closes this one, so Back does not return here.
     */
    protected void startActivityFinishing(Class<?> activity) {
        startActivity(new Intent(this, activity));
        finish();
    }
}
