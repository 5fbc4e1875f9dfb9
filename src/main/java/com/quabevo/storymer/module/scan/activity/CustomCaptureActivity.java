package com.quabevo.storymer.module.scan.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner screen that IntentIntegrator opens; it returns what it read as the scan result.
 */
public class CustomCaptureActivity extends CaptureActivity {
}
