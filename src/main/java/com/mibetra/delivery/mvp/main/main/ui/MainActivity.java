package com.mibetra.delivery.mvp.main.main.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 主页
 */
public class MainActivity extends AppCompatActivity {
}
