/*
 * Reads a vehicle number typed by the user, adds its digits and keeps adding the digits of the
 * total until one digit from 0 to 9 remains, then uses that digit to pick one of ten result texts.
 * There are two arrays of result texts: one holds HTML-entity strings shown in a Khmer font, and
 * the other holds English strings. GlobalApplication's language flag decides which array is used.
 * The result appears in a dialog. Its Save button pushes the number and the result index onto a
 * five-slot history kept in the default SharedPreferences under paired PREF_ITEMn and
 * PREF_ITEM_RESULTINDEXn keys, with the newest entry in slot 1. initialSaveingNumber rebuilds
 * arritems from those keys and notifies ListAdaptor, whose rows send delete taps back to this
 * activity's onClick, which closes the gap. A banner ad and an interstitial are loaded at
 * creation, and isDisplayAds allows at most one interstitial between resumes.
 */
package prisabex.biz.khmervehiclenumberhoroscope;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import prisabex.biz.khmerplatenumberhoroscope.R;

/**
 * The activity is the click listener for every row's delete icon, which ListAdaptor.getView
 * assigns. Its onClick therefore only acts on R.id.imgdelete.
 */
public class MainActivity extends Activity  implements View.OnClickListener {

    /**
     * Banner ad found in the layout in onCreate; onPause, onResume and onDestroy pass the
     * lifecycle on to it.
     */
    AdView adview;
    /**
     * Loaded once from the app's assets in onCreate, before any view uses it. It is applied to the
     * error label and, in Khmer mode, to the button and the result rows.
     */
    Typeface KhmerFont;
	/**
	 * Holds the same ArrayList object as arritems, so initialSaveingNumber changes that list in
	 * place and then calls notifyDataSetChanged on this adapter.
	 */
	ListAdaptor adapter ;
	ListView listview;
	private final String DEV_HASH = "YOUR_DEV_HASH";
	/**
	 * Zero means an interstitial may still be shown. The Save and Close handlers raise it to 1
	 * when they show one, and onResume resets it to 0.
	 */
	int isDisplayAds = 0;
    /**
     * Created and loaded in onCreate and reloaded in onResume if nothing is loaded. It is shown
     * only when isLoaded() is true.
     */
    private InterstitialAd _interad;
    TextView lblerror;
    /**
     * Input field for the vehicle number. Its raw text, separators included, is what is displayed
     * and saved.
     */
    EditText txtphonenumber;
    /**
     * Default shared preferences. They hold PREF_LANGUAGE and the five history slots, each a
     * string key PREF_ITEMn paired with an int key PREF_ITEM_RESULTINDEXn. An empty string with -1
     * marks an empty slot.
     */
    SharedPreferences prefs;
	/**
	 * Scratch value reused by the save, delete and reload code. Each use reads it from prefs
	 * first, so it carries nothing from one call to the next.
	 */
	String pref_item ="";
	int pref_itemresult = -1;
    /**
     * The dialog opened most recently. The Save and Close listeners dismiss it through this field.
     */
    Dialog dialog;
    private ActionBar actionBar;
    private Activity mActivity;
	/**
	 * Translucent ARGB row backgrounds: alpha 0x30 (48 of 255, about 19%) over red for even rows
	 * and over blue for odd rows.
	 */
	private int[] colors = new int[] { 0x30ff0000, 0x300000ff};
	/**
	 * Saved history in slot order: index 0 is PREF_ITEM1 and index 4 is PREF_ITEM5. It holds at
	 * most five entries.
	 */
	ArrayList<clsItem> arritems = new ArrayList<clsItem>();
	
	/**
	 * Ten result texts written as HTML numeric character entities and rendered with Html.fromHtml.
	 * The position in the array is the reduced digit 0–9, so this array must keep ten entries in
	 * the same order as resultlistsEn.
	 */
	String []resultlists = {
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6038;&#6072;&#6039;&#6070;&#6038;&#6050;&#6086;&#6035;&#6077;&#6031; &#6016;&#6070;&#6042;&#6036;&#6078;&#6016;&#6036;&#6042;&#6026;&#6084;&#6041;&#6018;&#6098;&#6040;&#6070;&#6035;&#6047;&#6072;&#6043;&#6034;&#6040;&#6092; &#6035;&#6071;&#6020;&#6040;&#6071;&#6035;&#6018;&#6084;&#6042;&#6038;&#6050;&#6098;&#6035;&#6016;&#6026;&#6033;&#6083;&#6035;&#6085;&#6043;&#6078;&#6026;&#6020;&#6037;&#6098;&#6043;&#6076;&#6044; &#6100; &#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031;&#6036;&#6098;&#6042;&#6039;&#6081;&#6033;&#6035;&#6081;&#6087;&#6021;&#6098;&#6042;&#6078;&#6035;&#6066;&#6098;&#6041;&#6036;&#6098;&#6042;&#6037;&#6098;&#6035;&#6076;&#6043;&#6032;&#6070;&#6035;&#6073;&#6020;&#6040;&#6070;&#6035;&#6016;&#6070;&#6042;&#6019;&#6070;&#6031;&#6091;&#6038;&#6072;&#6035;&#6018;&#6042;&#6036;&#6070;&#6043;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093;&#6023;&#6070;&#6025;&#6073;&#6016;&#6025;&#6070;&#6036;&#6091;&#6026;&#6084;&#6041;&#6047;&#6070;&#6042;&#6016;&#6070;&#6042;&#6040;&#6071;&#6035;&#6018;&#6084;&#6042;&#6038;&#6021;&#6098;&#6036;&#6070;&#6036;&#6091;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093; &#6100; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031;&#6035;&#6081;&#6087;&#6039;&#6070;&#6018;&#6021;&#6098;&#6042;&#6078;&#6035;&#6023;&#6077;&#6041;&#6066;&#6098;&#6041;&#6050;&#6098;&#6035;&#6016;&#6018;&#6081;&#6021;&#6037;&#6075;&#6031;&#6038;&#6072;&#6016;&#6070;&#6042;&#6016;&#6016;&#6047;&#6098;&#6033;&#6087;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6035;&#6073;&#6020;&#6040;&#6070;&#6035; &#6016;&#6070;&#6042;&#6021;&#6086;&#6030;&#6070;&#6041;&#6021;&#6098;&#6042;&#6078;&#6035; &#6033;&#6085;&#6043;&#6078;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016;&#6026;&#6076;&#6021; &#6023;&#6070;&#6016;&#6070;&#6042;&#6037;&#6070;&#6016; &#6038;&#6071;&#6035;&#6096;&#6041; &#6035;&#6071;&#6020;&#6016;&#6070;&#6042;&#6021;&#6086;&#6030;&#6070;&#6041;&#6036;&#6098;&#6042;&#6081;&#6020;&#6021;&#6098;&#6042;&#6078;&#6035; &#6026;&#6084;&#6041;&#6047;&#6070;&#6042; &#6016;&#6070;&#6042;&#6016;&#6016;&#6047;&#6098;&#6033;&#6087;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093; &#6100; &#6031;&#6082;&#6044;&#6070;&#6040;&#6071;&#6035;&#6035;&#6070;&#6086;&#6066;&#6098;&#6041; &#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016; &#6040;&#6070;&#6035;&#6018;&#6098;&#6042;&#6084;&#6087;&#6032;&#6098;&#6035;&#6070;&#6016;&#6091; &#6034;&#6098;&#6020;&#6035;&#6091;&#6034;&#6098;&#6020;&#6042; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016; &#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016;&#6035;&#6073;&#6020; &#6040;&#6070;&#6035;&#6016;&#6071;&#6031;&#6098;&#6031;&#6071;&#6035;&#6070;&#6040; &#6026;&#6084;&#6041;&#6047;&#6070;&#6042; &#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031;&#6042;&#6036;&#6047;&#6091; &#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6044;&#6070; &#6016;&#6095;&#6020;&#6070;&#6041;&#6047;&#6098;&#6042;&#6077;&#6043; &#6066;&#6098;&#6041;&#6035;&#6018;&#6042;&#6036;&#6070;&#6043; &#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093; &#6040;&#6078;&#6043;&#6019;&#6078;&#6025; &#6038;&#6072; &#6016;&#6086;&#6048;&#6075;&#6047;&#6042;&#6036;&#6047;&#6091;&#6050;&#6098;&#6035;&#6016;&#6026;&#6082;&#6042; &#6100; &#6036;&#6078;&#6047;&#6071;&#6035;&#6023;&#6070;&#6050;&#6098;&#6035;&#6016; &#6021;&#6031;&#6044;&#6071;&#6025; &#6035;&#6073;&#6020;&#6040;&#6070;&#6035; &#6018;&#6081;&#6021;&#6070;&#6036;&#6091;&#6050;&#6070;&#6042;&#6040;&#6098;&#6040;&#6030;&#6093; &#6033;&#6085;&#6043;&#6078; &#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6050;&#6098;&#6035;&#6016;&#6021;&#6098;&#6042;&#6078;&#6035; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016; &#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6040;&#6071;&#6035;&#6040;&#6070;&#6035; &#6048;&#6075;&#6020;&#6047;&#6090;&#6075;&#6041; &#6033;&#6070;&#6043;&#6091;&#6031;&#6082;&#6047;&#6084;&#6087; &#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031;&#6035;&#6081;&#6087;&#6050;&#6070;&#6021;&#6055;&#6047;&#6098;&#6047;&#6070;&#6048;&#6093; &#6017;&#6076;&#6021; &#6060;&#6031;&#6098;&#6042;&#6076;&#6044;&#6021;&#6084;&#6042;&#6043;&#6077;&#6041; &#6018;&#6098;&#6042;&#6079;&#6020;&#6036;&#6035;&#6098;&#6043;&#6070;&#6047;&#6091; &#6035;&#6071;&#6020; &#6040;&#6070;&#6035;&#6016;&#6070;&#6042;&#6021;&#6086;&#6030;&#6070;&#6041; &#6021;&#6098;&#6042;&#6078;&#6035;&#6033;&#6085;&#6043;&#6078;&#6044;&#6070; &#6100; &#6031;&#6082;&#6044;&#6070;&#6040;&#6071;&#6035;&#6035;&#6070;&#6086; &#6066;&#6098;&#6041;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6040;&#6070;&#6035; &#6018;&#6098;&#6042;&#6084;&#6087;&#6032;&#6098;&#6035;&#6070;&#6016;&#6091;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6040;&#6070;&#6035; &#6048;&#6075;&#6020;&#6047;&#6090;&#6075;&#6041; &#6043;&#6098;&#6050;&#6030;&#6070;&#6047;&#6091; &#6023;&#6070;&#6038;&#6071;&#6047;&#6081;&#6047; &#6034;&#6098;&#6044;&#6078;&#6066;&#6098;&#6041;&#6040;&#6070;&#6035;&#6016;&#6070;&#6042;&#6042;&#6072;&#6016;&#6042;&#6070;&#6041; &#6047;&#6086;&#6042;&#6070;&#6036;&#6091; &#6033;&#6081;&#6047;&#6021;&#6042;&#6030;&#6093; &#6060; &#6034;&#6098;&#6044;&#6078;&#6026;&#6086;&#6030;&#6078;&#6042;&#6033;&#6085; &#6033;&#6072;&#6023;&#6071;&#6031;&#6016;&#6098;&#6031;&#6072; &#6022;&#6098;&#6020;&#6070;&#6041;&#6016;&#6098;&#6031;&#6072; &#6100; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6039;&#6070;&#6038; &#6047;&#6036;&#6098;&#6036;&#6070;&#6041;&#6033;&#6070;&#6086;&#6020;&#6050;&#6047;&#6091;&#6035;&#6084;&#6087;&#6016;&#6078;&#6031;&#6049;&#6078;&#6020;&#6026;&#6084;&#6041; &#6031;&#6082;&#6040;&#6098;&#6035;&#6070;&#6016;&#6091; &#6063;&#6020; &#6038;&#6084;&#6043; &#6018;&#6074; &#6040;&#6071;&#6035;&#6040;&#6070;&#6035; &#6050;&#6098;&#6035;&#6016;&#6030;&#6070;&#6040;&#6098;&#6035;&#6070;&#6016;&#6091; &#6038;&#6071;&#6047;&#6081;&#6047;&#6021;&#6076;&#6043;&#6042;&#6077;&#6040;&#6023;&#6070;&#6040;&#6077;&#6041; &#6016;&#6070;&#6042;&#6047;&#6036;&#6098;&#6036;&#6070;&#6041; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6040;&#6070;&#6035;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6026;&#6095;&#6043;&#6098;&#6050;&#6040;&#6077;&#6041; &#6047;&#6086;&#6042;&#6070;&#6036;&#6091;&#6018;&#6098;&#6042;&#6077;&#6047;&#6070;&#6042; &#6036;&#6078;&#6047;&#6071;&#6035; &#6023;&#6070;&#6050;&#6098;&#6035;&#6016;&#6040;&#6071;&#6035; &#6021;&#6020;&#6091;&#6016;&#6098;&#6043;&#6070;&#6041; &#6023;&#6070;&#6050;&#6098;&#6035;&#6016; &#6036;&#6078;&#6016;&#6036;&#6042; &#6066;&#6098;&#6041; &#6018;&#6098;&#6042;&#6077;&#6047;&#6070;&#6042; &#6050;&#6098;&#6035;&#6016;&#6040;&#6077;&#6041;&#6023;&#6072;&#6044;&#6071;&#6031;&#6033;&#6081; &#6047;&#6076;&#6040;&#6016;&#6075;&#6086;&#6036;&#6098;&#6042;&#6078;&#6043;&#6081;&#6017;&#6040;&#6077;&#6041;&#6035;&#6081;&#6087; &#6100; &#6042;&#6079;&#6020; &#6026;&#6082;&#6043;&#6043;&#6098;&#6050;&#6036;&#6086;&#6037;&#6075;&#6031; &#6018;&#6074; &#6043;&#6081;&#6017; &#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016; &#6023;&#6077;&#6041;&#6016;&#6070;&#6042;&#6038;&#6070;&#6042;&#6040;&#6071;&#6035;&#6050;&#6084;&#6041;&#6040;&#6070;&#6035;&#6018;&#6098;&#6042;&#6084;&#6087;&#6032;&#6098;&#6035;&#6070;&#6016;&#6091;&#6021;&#6042;&#6070;&#6021;&#6042;&#6030;&#6093;&#6016;&#6078;&#6031; &#6049;&#6078;&#6020; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6023;&#6070;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6036;&#6098;&#6043;&#6082;&#6016;&#6038;&#6072;&#6026;&#6070;&#6021;&#6091;&#6038;&#6072;&#6018;&#6081; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6044;&#6070;&#6016;&#6095;&#6023;&#6070;&#6036;&#6098;&#6042;&#6037;&#6098;&#6035;&#6076;&#6043; &#6035;&#6076;&#6044; &#6042;&#6079;&#6020;&#6040;&#6071;&#6035;&#6043;&#6098;&#6050; &#6017;&#6098;&#6043;&#6087;&#6026;&#6076;&#6021;&#6023;&#6070; &#6016;&#6070;&#6042;&#6036;&#6089;&#6087;&#6033;&#6020;&#6098;&#6018;&#6071;&#6044; &#6036;&#6035;&#6098;&#6031;&#6071;&#6021;&#6036;&#6035;&#6098;&#6031;&#6077;&#6021; &#6100; &#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031;&#6040;&#6077;&#6041;&#6035;&#6081;&#6087; &#6023;&#6077;&#6041; &#6066;&#6098;&#6041; &#6050;&#6098;&#6035;&#6016;&#6033;&#6070;&#6016;&#6091;&#6033;&#6070;&#6025; &#6016;&#6070;&#6042;&#6021;&#6070;&#6036;&#6091;&#6050;&#6042;&#6040;&#6098;&#6040;&#6030;&#6093; &#6038;&#6072;&#6050;&#6098;&#6035;&#6016; &#6026;&#6082;&#6043;&#6035;&#6085; &#6023;&#6086;&#6044;&#6071;&#6025; &#6026;&#6084;&#6041;&#6018;&#6081;&#6041;&#6043;&#6091;&#6019;&#6078;&#6025; &#6032;&#6070; &#6050;&#6098;&#6035;&#6016;&#6023;&#6070;&#6040;&#6035;&#6075;&#6047;&#6098;&#6047; &#6040;&#6070;&#6035;&#6033;&#6081;&#6038;&#6016;&#6084;&#6047;&#6043;&#6098;&#6041; &#6035;&#6071;&#6020;&#6040;&#6070;&#6035;&#6043;&#6016;&#6098;&#6017;&#6030;&#6088; &#6036;&#6098;&#6043;&#6082;&#6016;&#6038;&#6072;&#6018;&#6081; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091; &#6032;&#6070;&#6040;&#6070;&#6035; &#6048;&#6075;&#6020;&#6047;&#6090;&#6075;&#6041; &#6043;&#6098;&#6050;&#6047;&#6086;&#6042;&#6070;&#6036;&#6091;&#6066;&#6098;&#6041;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6040;&#6070;&#6035; &#6039;&#6070;&#6038;&#6023;&#6084;&#6018;&#6023;&#6096;&#6041; &#6018;&#6098;&#6042;&#6036;&#6091;&#6016;&#6070;&#6043;&#6088;&#6033;&#6081;&#6047;&#6088; &#6026;&#6084;&#6041;&#6047;&#6081;&#6021;&#6016;&#6098;&#6031;&#6072;&#6038;&#6098;&#6041;&#6070;&#6041;&#6070;&#6040; &#6100;&#6044;&#6070;&#6035;&#6070;&#6086;&#6050;&#6084;&#6041; &#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6050;&#6098;&#6035;&#6016; &#6040;&#6071;&#6035; &#6020;&#6070;&#6041;&#6017;&#6076;&#6021; &#6040;&#6070;&#6035;&#6039;&#6070;&#6038;&#6033;&#6070;&#6016;&#6091; &#6033;&#6070;&#6025;&#6035;&#6071;&#6020; &#6040;&#6070;&#6035;&#6047;&#6075;&#6017;&#6040;&#6043;&#6039;&#6070;&#6038; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016; &#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091;&#6032;&#6070; &#6040;&#6070;&#6035;&#6048;&#6075;&#6020;&#6047;&#6090;&#6075;&#6041; &#6040;&#6034;&#6098;&#6041;&#6040;&#6048;&#6078;&#6041; &#6044;&#6070;&#6050;&#6070;&#6021;&#6040;&#6070;&#6035; &#6036;&#6098;&#6042;&#6037;&#6098;&#6035;&#6076;&#6043;&#6040;&#6071;&#6035;&#6043;&#6098;&#6050; &#6017;&#6098;&#6043;&#6087; &#6026;&#6076;&#6021;&#6023;&#6070; &#6023;&#6077;&#6036;&#6018;&#6098;&#6042;&#6084;&#6087;&#6032;&#6098;&#6035;&#6070;&#6016;&#6091; &#6038;&#6072;&#6038;&#6098;&#6042;&#6084;&#6087;&#6032;&#6070;&#6043;&#6081;&#6017; &#6040;&#6077;&#6041;&#6035;&#6081;&#6087; &#6023;&#6070;&#6043;&#6081;&#6017;&#6016;&#6040;&#6098;&#6040; &#6100; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6044;&#6070;&#6016;&#6095; &#6023;&#6070;&#6043;&#6081;&#6017;&#6040;&#6077;&#6041; &#6026;&#6095;&#6043;&#6098;&#6050;&#6036;&#6086;&#6037;&#6075;&#6031;&#6047;&#6086;&#6042;&#6070;&#6036;&#6091;&#6016;&#6070;&#6042;&#6034;&#6098;&#6044;&#6078;&#6026;&#6086;&#6030;&#6078;&#6042;&#6037;&#6098;&#6043;&#6076;&#6044;&#6022;&#6098;&#6020;&#6070;&#6041; &#6101;",
			"&#6043;&#6081;&#6017;&#6041;&#6070;&#6035;&#6041;&#6035;&#6098;&#6031; &#6042;&#6036;&#6047;&#6091;&#6043;&#6084;&#6016; &#6050;&#6098;&#6035;&#6016;&#6036;&#6025;&#6098;&#6023;&#6070;&#6016;&#6091; &#6032;&#6070;&#6040;&#6070;&#6035; &#6048;&#6075;&#6020;&#6047;&#6090;&#6075;&#6041; &#6043;&#6098;&#6050;&#6047;&#6086;&#6042;&#6070;&#6036;&#6091;&#6066;&#6098;&#6041;&#6043;&#6084;&#6016;&#6050;&#6098;&#6035;&#6016; &#6040;&#6070;&#6035;&#6016;&#6070;&#6042;&#6047;&#6040;&#6098;&#6042;&#6081;&#6021;&#6021;&#6071;&#6031;&#6098;&#6031;&#6042;&#6048;&#6096;&#6047; &#6035;&#6071;&#6020; &#6050;&#6070;&#6021;&#6036;&#6031;&#6091;&#6036;&#6082;&#6035;&#6036;&#6070;&#6035;&#6018;&#6098;&#6042;&#6036;&#6091;&#6016;&#6070;&#6043;&#6088;&#6033;&#6081;&#6047;&#6088; &#6100; &#6036;&#6089;&#6075;&#6035;&#6098;&#6031;&#6082;&#6044;&#6070;&#6016;&#6095; &#6023;&#6070;&#6043;&#6081;&#6017;&#6040;&#6077;&#6041; &#6040;&#6070;&#6035;&#6036;&#6078;&#6016;&#6036;&#6042;&#6043;&#6098;&#6036;&#6079;&#6035;&#6043;&#6079;&#6035; &#6026;&#6076;&#6035;&#6098;&#6035;&#6081;&#6087; &#6050;&#6098;&#6035;&#6016;&#6036;&#6078;&#6016;&#6036;&#6042; &#6031;&#6098;&#6042;&#6076;&#6044;&#6041;&#6016;&#6021;&#6071;&#6031;&#6098;&#6031;&#6033;&#6075;&#6016;&#6026;&#6070;&#6016;&#6091; &#6101;"
	};

    /**
     * English result texts, indexed by the same reduced digit as resultlists. Stored history
     * indexes point into both arrays, so adding, removing or reordering entries changes what saved
     * rows display.
     */
    String []resultlistsEn = {
            "Your vehicle number indicates pride, unethical driving and disrespect for others on the road. This type of vehicle number often indicates that there will be frequent arrests by traffic police due to non-compliance with traffic laws. But most of these license plates help you avoid traffic jams.",
            "Your vehicle number indicates that there will be higher costs for your vehicle, such as fines and higher fuel costs due to traffic congestion. But it does not cause you serious harm.",
            "Your license plate number indicates that you will be famous for your vehicle, but it is also easy for the traffic police to see your faults. If you park, there will be a lot of interest in your vehicle.",
            "Your vehicle number indicates that there is no hong shui at all. This vehicle can be frequently damaged or stolen, and spare parts are expensive and costly. But it does not lead to an accident.",
            "Your license plate number indicates that hong shui is very good, especially for tourism or long distance travel. But all that fun happens by itself, that is, no one. Especially join in the fun. ",
            "Your license plate states that there is a good vehicle for the family. If you do not want to be the driver for your family for life, do not use this number. The best thing is that your license plate helps prevent To cause traffic accidents. ",
            "Your license plate identifies it as a unique vehicle, but it also foretells some bad things, such as minor collisions. This license plate helps you to attract the attention of those around you. You are a talented and unique person. ",
            "Your vehicle number proves that hong shui is very good for you to succeed in any situation with effort. It makes your vehicle not easily damaged, attractive and healthy.",
            "Your vehicle number indicates moderate feng shui, and it can have some bad omens, such as an accident, because this number is a serial number. But it is also one of the best numbers for long-distance travel.",
            "Your license plate number indicates that there is good hong shui for you to make quick and flexible decisions in all circumstances. But it is also the number one speed driver, so drivers need to pay attention."
    };


    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
        KhmerFont = Typeface.createFromAsset(
                getApplicationContext().getAssets(), "font/Khmer.ttf");
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The language must be known before the button text is chosen below and before the adapter
        // first draws rows, since both read GlobalApplication.getLanguage().
        GlobalApplication.setLanguage(prefs.getInt("PREF_LANGUAGE", 0));

        // Loading starts here so that the interstitial may already be ready when the user first
        // saves or closes a result.
        _interad = new InterstitialAd(this);
        _interad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adReq = new AdRequest.Builder().build();
        _interad.loadAd(adReq);

        // Look up the AdView as a resource and load a request.
        adview = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        actionBar = getActionBar();
        // With the home button turned off, the action bar only carries the options menu built in
        // onCreateOptionsMenu.
        actionBar.setDisplayHomeAsUpEnabled(false);

        listview = (ListView) findViewById(R.id.list);

        // The adapter must exist before initialSaveingNumber runs, because that method ends by
        // calling adapter.notifyDataSetChanged().
        adapter = new ListAdaptor(this,arritems);
        listview.setAdapter(adapter);
        
        // Fills arritems from the stored history so saved numbers appear as soon as the screen
        // opens.
        initialSaveingNumber();

        lblerror = (TextView) findViewById(R.id.lblerror);
        txtphonenumber = (EditText) findViewById(R.id.txtphonenumber);
        lblerror.setTypeface(KhmerFont);
        // The Khmer font is set on the error label whatever the language, and the label starts
        // empty.
        lblerror.setText("");

        Button btnhoroscope = (Button) findViewById(R.id.btnhoroscope);
        // Language 1 takes the Khmer-font path with the title_btnhoroscope string. Any other value
        // uses the English string resource in the default typeface.
        if (GlobalApplication.getLanguage() == 1) {
            btnhoroscope.setTypeface(KhmerFont);
            btnhoroscope.setText(Html.fromHtml(getResources().getString(R.string.title_btnhoroscope)));
        }
        else
            btnhoroscope.setText(Html.fromHtml(getResources().getString(R.string.title_btnhoroscopeen)));

        btnhoroscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field skips all checks and shows the blank-input error in the else
                // branch further down.
                if(txtphonenumber.getText().toString().length() >0){
                    // Separators are stripped before the digits are checked and summed, so "12-34
                    // 5" becomes "12345". Letters are upper-cased and then fail the digit check.
                    String phonenumber = txtphonenumber.getText().toString().toUpperCase().replace(" ","").replace("-","").replace("+","");
                    // Set when any character remains that is not an ASCII digit (48 is '0', 57 is
                    // '9'). For example, "1A2" fails on 'A' (65) and shows the digit error.
                    boolean isInCorrect = false;
                    for (int i=0;i<phonenumber.length();i++) {
                        char cha = phonenumber.charAt(i);
                        if(cha!=' ' && cha!='+' && cha!='-' && (cha<48 || cha>57)){
                            isInCorrect = true;
                        }
                    }
                    if(isInCorrect ==false){
                        boolean isCorrectHoroscope = false;
                        // Adds the digits at full value: "12345" gives 1+2+3+4+5 = 15. Input made
                        // only of separators, such as "--", is stripped to an empty string, passes
                        // the check above and sums to 0.
                        int sumnum = 0;
                        for (int i = 0; i < phonenumber.length(); i++) {
                            sumnum = sumnum + Integer.parseInt(String.valueOf(phonenumber.charAt(i)));
                        }
                        // Reduce the digit sum to a single digit
                        if(sumnum > 9){
                            // Worked examples: 15 becomes 1+5 = 6 in one pass. 99999 gives 45,
                            // then 4+5 = 9. 9999999999 (ten nines) gives 90, then 9+0 = 9.
                            do{
                                String strsum = String.valueOf(sumnum);
                                sumnum = 0;
                                for (int i=0;i<strsum.length();i++) {
                                    sumnum = sumnum+ Integer.parseInt(String.valueOf(strsum.charAt(i)));
                                }
                            }while(String.valueOf(sumnum).length()>1);
                        }
                        if(sumnum>=0 && sumnum<=9){
                            isCorrectHoroscope = true;
                        }
                        // sumnum is the array index for both result arrays, so it must lie between
                        // 0 and 9 at this point.
                        if(isCorrectHoroscope){
                            lblerror.setText("");
                            LayoutInflater li = LayoutInflater.from(MainActivity.this);
                            View view = li.inflate(R.layout.diaglogresult, null);
                            // The result view comes from the diaglogresult layout and has no
                            // window title. Because the dialog is cancelable, back or an outside
                            // tap closes it without running the Close handler, so no interstitial
                            // appears in that case.
                            dialog = new Dialog(MainActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(view);
                            dialog.setCancelable(true);

                            final TextView lblphonenumber = (TextView) view.findViewById(R.id.lblphonenumber);
                            final TextView lblresult = (TextView) view.findViewById(R.id.lblresult);
                            // Displays the typed text unchanged, separators included, in bold.
                            // Save later reads this label's plain text, so the bold markup is not
                            // stored.
                            lblphonenumber.setText(Html.fromHtml("<b>"+txtphonenumber.getText().toString()+"</b>"));

                            Button btnSave = (Button) view.findViewById(R.id.btnSave);
                            Button btnClose = (Button) view.findViewById(R.id.btnClose);

                            if (GlobalApplication.getLanguage() == 1) {
                                // The index is also kept in the label's tag so the Save handler
                                // can store it without summing again.
                                lblresult.setText(Html.fromHtml(resultlists[sumnum]));
                                lblresult.setTag(sumnum);
                            }
                            else {
                                lblresult.setText(Html.fromHtml(resultlistsEn[sumnum]));
                                lblresult.setTag(sumnum);
                            }

                            // Save moves the history down one place (slot 4 to 5, 3 to 4, 2 to 3,
                            // 1 to 2) and writes the new entry into slot 1. The old slot 5 entry
                            // is dropped. Every read comes from prefs, which does not yet see the
                            // edits waiting in the editor, so each copy takes the value from
                            // before this save.
                            btnSave.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Editor editor = prefs.edit();


                                    pref_item = prefs.getString("PREF_ITEM4", "");
                                    // An empty source slot copies nothing, and the next slot keeps
                                    // its old value. This relies on the slots being filled from
                                    // slot 1 with no gaps, which is the order initialSaveingNumber
                                    // reads.
                                    if(pref_item.length()>0){
                                        pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX4",-1);
                                        editor.putString("PREF_ITEM5", pref_item);
                                        editor.putInt("PREF_ITEM_RESULTINDEX5",pref_itemresult);
                                    }


                                    pref_item = prefs.getString("PREF_ITEM3", "");
                                    if(pref_item.length()>0){
                                        pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX3",-1);
                                        editor.putString("PREF_ITEM4", pref_item);
                                        editor.putInt("PREF_ITEM_RESULTINDEX4",pref_itemresult);
                                    }


                                    pref_item = prefs.getString("PREF_ITEM2", "");
                                    if(pref_item.length()>0){
                                        pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX2",-1);
                                        editor.putString("PREF_ITEM3", pref_item);
                                        editor.putInt("PREF_ITEM_RESULTINDEX3",pref_itemresult);
                                    }


                                    pref_item = prefs.getString("PREF_ITEM1", "");
                                    if(pref_item.length()>0){
                                        pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX1",-1);
                                        editor.putString("PREF_ITEM2", pref_item);
                                        editor.putInt("PREF_ITEM_RESULTINDEX2",pref_itemresult);
                                    }

                                    editor.putString("PREF_ITEM1", lblphonenumber.getText().toString());
                                    // The tag was set as an Integer, so toString followed by
                                    // parseInt gives back the digit 0–9 that was shown.
                                    editor.putInt("PREF_ITEM_RESULTINDEX1", Integer.parseInt(lblresult.getTag().toString()));

                                    // commit() writes synchronously, so the reload on the next
                                    // line reads the new slot values.
                                    editor.commit();

                                    // Reloads the list from prefs, then clears and refocuses the
                                    // input for the next number before the dialog closes.
                                    initialSaveingNumber();
                                    txtphonenumber.setText("");
                                    txtphonenumber.requestFocus();
                                    dialog.dismiss();

                                    // Shows the interstitial only when it has finished loading and
                                    // none has been shown since the last onResume. isDisplayAds is
                                    // raised first so a second tap cannot show it again.
                                    if (_interad.isLoaded() && isDisplayAds == 0) {
                                        isDisplayAds ++;
                                        _interad.show();
                                    }

                                }
                            });

                            // Close saves nothing. It resets the input and uses the same
                            // once-per-resume interstitial rule as Save.
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    txtphonenumber.setText("");
                                    txtphonenumber.requestFocus();
                                    dialog.dismiss();

                                    if (_interad.isLoaded() && isDisplayAds == 0) {
                                        isDisplayAds ++;
                                        _interad.show();
                                    }

                                }
                            });

                            // Nothing appears until show() runs. The labels and listeners above
                            // are all set on the inflated view before that.
                            dialog.show();
                        }
                        else {
                            if (GlobalApplication.getLanguage() == 1)
                                lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_inputnumber)+"<br/>(0-9)"));
                            else
                                lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_inputnumberEN)+"<br/>(0-9)"));
                        }
                    }else{
                        // Reached when a character other than a digit, space, '+' or '-' was
                        // typed. "(0-9)" is appended after a line break to show the allowed
                        // characters.
                        if (GlobalApplication.getLanguage() == 1)
                            lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_inputnumber)+"<br/>(0-9)"));
                        else
                            lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_inputnumberEN)+"<br/>(0-9)"));
                    }



                }else{
                    // Reached when the field is empty. The error strings come from resources,
                    // picked by language.
                    if (GlobalApplication.getLanguage() == 1)
                        lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_blank)));
                    else
                        lblerror.setText(Html.fromHtml(getResources().getString(R.string.error_blankEN)));
                }
            }
        });
	}

	@Override
    public void onClick(View v) {
		  switch (v.getId()) {
	        case R.id.imgdelete:
	        	Editor editor = prefs.edit();
	        	// getView stores the position as an Integer tag, so its toString gives "0" to "4".
	        	// Position 0 is slot PREF_ITEM1.
	        	if(v.getTag().toString().equalsIgnoreCase("0")){
	        		pref_item = prefs.getString("PREF_ITEM2", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX2",-1);
		        		editor.putString("PREF_ITEM1", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX1",pref_itemresult);
		        	}else{
		        		// When slot 2 is empty, deleting row 0 clears slot 1, and the steps below
		        		// also clear slots 2 to 4. That empties the list.
		        		editor.putString("PREF_ITEM1", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX1",-1);
		        	}
		        	
		        	pref_item = prefs.getString("PREF_ITEM3", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX3",-1);
		        		editor.putString("PREF_ITEM2", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX2",pref_itemresult);
		        	}else{
		        		editor.putString("PREF_ITEM2", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX2",-1);
		        	}
		        	
		        	pref_item = prefs.getString("PREF_ITEM4", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX4",-1);
		        		editor.putString("PREF_ITEM3", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",pref_itemresult);
		        	}else{
		        		editor.putString("PREF_ITEM3", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",-1);
		        	}
		        	
		        	// When slot 5 holds an entry, it moves to slot 4 and slot 5 is cleared.
		        	// Otherwise slot 4 is cleared, since its entry, if any, was already copied up
		        	// into slot 3.
		        	pref_item = prefs.getString("PREF_ITEM5", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX5",-1);
		        		editor.putString("PREF_ITEM4", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",pref_itemresult);
		        		
		        		editor.putString("PREF_ITEM5", "");
			        	editor.putInt("PREF_ITEM_RESULTINDEX5",-1);
		        	}else{
		        		editor.putString("PREF_ITEM4", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",-1);
		        	}
	        	}
	        	else if(v.getTag().toString().equalsIgnoreCase("1")){
	        		pref_item = prefs.getString("PREF_ITEM3", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX3",-1);
		        		editor.putString("PREF_ITEM2", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX2",pref_itemresult);
		        	}else{
		        		editor.putString("PREF_ITEM2", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX2",-1);
		        	}
		        	
		        	pref_item = prefs.getString("PREF_ITEM4", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX4",-1);
		        		editor.putString("PREF_ITEM3", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",pref_itemresult);
		        	}else{
		        		editor.putString("PREF_ITEM3", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",-1);
		        	}
		        	
		        	pref_item = prefs.getString("PREF_ITEM5", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX5",-1);
		        		editor.putString("PREF_ITEM4", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",pref_itemresult);
		        		editor.putString("PREF_ITEM5", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX5",-1);
		        	}else{
		        		editor.putString("PREF_ITEM4", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",-1);
		        	}
	        	}
	        	else if(v.getTag().toString().equalsIgnoreCase("2")){
		        	pref_item = prefs.getString("PREF_ITEM4", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX4",-1);
		        		editor.putString("PREF_ITEM3", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",pref_itemresult);
		        	}else{
		        		editor.putString("PREF_ITEM3", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX3",-1);
		        	}
		        	
		        	pref_item = prefs.getString("PREF_ITEM5", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX5",-1);
		        		editor.putString("PREF_ITEM4", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",pref_itemresult);
		        		editor.putString("PREF_ITEM5", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX5",-1);
		        	}else{
		        		editor.putString("PREF_ITEM4", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",-1);
		        	}
	        	}
	        	else if(v.getTag().toString().equalsIgnoreCase("3")){
	        		pref_item = prefs.getString("PREF_ITEM5", "");
		        	if(pref_item.length()>0){
		        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX5",-1);
		        		editor.putString("PREF_ITEM4", pref_item);
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",pref_itemresult);
		        		editor.putString("PREF_ITEM5", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX5",-1);
		        	}else{
		        		editor.putString("PREF_ITEM4", "");
		        		editor.putInt("PREF_ITEM_RESULTINDEX4",-1);
		        	}
	        	}
	        	else if(v.getTag().toString().equalsIgnoreCase("4")){
	        		// The last row has nothing after it, so it is simply cleared.
	        		editor.putString("PREF_ITEM5", "");
		        	editor.putInt("PREF_ITEM_RESULTINDEX5",-1);
	        	}
	        	// Writes synchronously, then rebuilds arritems so the list drops the deleted row
	        	// at once.
	        	editor.commit();
	        	initialSaveingNumber();
	        	
	            
	            break; 
		  }
	}

	@Override
	protected void onPause() {
		if (adview != null) {
			adview.pause();
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		if (adview != null) {
			adview.resume();
		}
		super.onResume();
		// Clear the counter, and load a new interstitial if the last one was shown, so that, after
		// the user comes back, the next save or close can show an interstitial again.
		isDisplayAds = 0;
		if (!_interad.isLoaded()) {
			_interad.loadAd(new AdRequest.Builder().build());
		}
	}
	@Override
	public void onDestroy() {
		// The banner is destroyed with the activity.
		if (adview != null) {
			adview.destroy();
		}
		super.onDestroy();
	}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // The icon shows the current language: the english drawable when the flag is 0, otherwise
        // the khmer drawable.
        MenuItem menu_langauge = menu.findItem(R.id.action_langauge);
        if(GlobalApplication.getLanguage() ==0)
            menu_langauge.setIcon(R.drawable.english);
        else
            menu_langauge.setIcon(R.drawable.khmer);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Opens the store listing for this app's own package through a market: URI.
            case R.id.action_check_updates:
                Intent updatesIntent = new Intent(Intent.ACTION_VIEW);
                updatesIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(updatesIntent);
                break;
            // Opens a store search for a publisher's apps through a market: URI.
            case R.id.action_more:
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                moreAppsIntent.setData(Uri.parse("market://search?q=pub:Example Developer"));
                startActivity(moreAppsIntent);
                break;
            // Switches the language between 0 and 1, commits it to PREF_LANGUAGE, and updates
            // GlobalApplication so the new instance sees the new value immediately.
            case R.id.action_langauge:
                Editor editor = prefs.edit();
                if(GlobalApplication.getLanguage() ==1){
                    editor.putInt("PREF_LANGUAGE", 0);
                    GlobalApplication.setLanguage(0);
                }
                else{
                    editor.putInt("PREF_LANGUAGE", 1);
                    GlobalApplication.setLanguage(1);
                }
                editor.commit();
                // Restarts the activity with its own intent so that onCreate runs again and every
                // label, button and row is rebuilt in the new language.
                finish();
                startActivity(this.getIntent());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Handled items return true, and anything else goes to the superclass through the default
        // case.
        return true;
    }
	
	 /**
	  * Rebuilds arritems from slot 1 upward and stops at the first empty slot. A gap therefore
	  * hides every later slot. The list is cleared first so repeated calls do not add entries
	  * twice.
	  */
	 private void initialSaveingNumber(){
		arritems.clear();
		
		pref_item = prefs.getString("PREF_ITEM1", "");
		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX1",-1);
    	// Only non-empty slots are loaded, so no row with a -1 result index reaches the adapter,
    	// which uses that index directly into the result arrays.
    	if(pref_item.length()>0){
    		clsItem item = new clsItem(pref_item, pref_itemresult);    	
    		arritems.add(item);
    		
    		
    		pref_item = prefs.getString("PREF_ITEM2", "");
    		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX2",-1);
    		if(pref_item.length()>0){
    			clsItem item2 = new clsItem(pref_item, pref_itemresult);    	
    			arritems.add(item2);
        		
        		pref_item = prefs.getString("PREF_ITEM3", "");
        		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX3",-1);
        		if(pref_item.length()>0){
        			clsItem item3 = new clsItem(pref_item, pref_itemresult);    	
        			arritems.add(item3);
            		
            		pref_item = prefs.getString("PREF_ITEM4", "");
            		pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX4",-1);
            		if(pref_item.length()>0){
            			clsItem item4 = new clsItem(pref_item, pref_itemresult);    	
            			arritems.add(item4);
                		
                		pref_item = prefs.getString("PREF_ITEM5", ""); pref_itemresult =prefs.getInt("PREF_ITEM_RESULTINDEX5",-1);
                		if(pref_item.length()>0){
                			clsItem item5 = new clsItem(pref_item, pref_itemresult);    	
                			arritems.add(item5);
                    	}
                	}
            	}
        	}
    	}
		// Tells the ListView to draw again from the changed list.
		adapter.notifyDataSetChanged();
     }
	/**
	 * Adapter over the activity's arritems. It draws each saved entry with its result text and a
	 * delete icon that reports its position back to MainActivity.onClick.
	 */
	public class ListAdaptor extends BaseAdapter
    {       
            private Activity activity;
            private ArrayList<clsItem> items;
            private LayoutInflater inflater = null;
                   
            public ListAdaptor (Activity a, ArrayList<clsItem> items)
            {
                    activity = a;
                    // Keeps the caller's list reference, so changes made to arritems by the
                    // activity show through getCount and getView.
                    this.items = items;
                    // The inflater is taken from the system service once and reused for every row
                    // inflated in getView.
                    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
          
            /**
             * The count follows the shared list, so it is 0 to 5.
             */
            public int getCount() {
                    return items.size();
            }

            public Object getItem(int position) {
                    return position;
            }

            public long getItemId(int position) {
                    return position;
            }
           
            public View getView(int position, View convertView, ViewGroup parent)
            {
                    View vi = convertView;
                    if(convertView == null)
                            vi = inflater.inflate(R.layout.rowitem, null);
                    
                    TextView lbltelnumber = (TextView)vi.findViewById(R.id.lbltelnumber);
                    TextView lblresult = (TextView)vi.findViewById(R.id.lblresult);
                    ImageView imgdelete = (ImageView)vi.findViewById(R.id.imgdelete);
                    // The listener and tag are set again on each bind, because a recycled row may
                    // have shown a different position before.
                    imgdelete.setOnClickListener(MainActivity.this);
                    imgdelete.setTag(position);
                    lbltelnumber.setText(Html.fromHtml(items.get(position).getTelNumber()));
                    if (GlobalApplication.getLanguage() == 1) {
                        lblresult.setTypeface(KhmerFont);
                        // getResult() is used directly as an index into resultlists or
                        // resultlistsEn, so it must be between 0 and 9.
                        lblresult.setText(Html.fromHtml(resultlists[items.get(position).getResult()]));
                    }
                    else
                        lblresult.setText(Html.fromHtml(resultlistsEn[items.get(position).getResult()]));


                    // Alternates the backgrounds: position 0 gets colors[0], position 1 gets
                    // colors[1], position 2 gets colors[0] again.
                    int colorPos = position % colors.length;
                    vi.setBackgroundColor(colors[colorPos]);

                    return vi;
            }
    }  
}
