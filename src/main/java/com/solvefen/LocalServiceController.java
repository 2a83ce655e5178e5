/*
 * An empty activity that the download notification opens when tapped.
 */
package com.solvefen;

import android.app.Activity;

public class LocalServiceController extends Activity {
}
