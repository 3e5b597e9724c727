package com.mibetra.delivery.core;

import android.app.Application;

public class MyApplication extends Application {
}
