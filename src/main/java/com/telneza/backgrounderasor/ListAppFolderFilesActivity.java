package com.telneza.backgrounderasor;

import android.support.v7.app.AppCompatActivity;

public class ListAppFolderFilesActivity extends AppCompatActivity {
}
