package com.ixronix.bksp;

import android.os.Bundle;
import android.view.Menu;

public class Help_Me extends CustomWindow {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help__me);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help__me, menu);
        return true;
    }


}
