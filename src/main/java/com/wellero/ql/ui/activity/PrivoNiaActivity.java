/*
 * Hosts a single tool screen chosen from a string extra on the launching intent. onCreate inflates
 * a layout with a back control and a container, reads the extra under the key extraType, and maps
 * it through an if-else chain to a new fragment instance. The fragment is added to the container
 * only on a fresh start. Back clicks go through onBackClick, which finishes the activity.
 */
package com.wellero.ql.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cqsqx.ql.R;
import com.mediation.literary.ChickenSoupFragment;
import com.mediation.today.TodayFragment;
import com.tool.bmi.BmiFragment;
import com.tool.cookbook.CookBookFragment;
import com.tool.cookbook.LifeTipsFragment;
import com.tool.cookbook.NutrientContentFragment;
import com.tool.mobilelocation.MobileLocationFragment;
import com.tool.score.ScoreIndicatorFragment;
import com.tools.base.fontscale.FontScaleFragment;
import com.tools.bless.BlessFragment;
import com.tools.calendar.DatePickerFragment;
import com.tools.camera.CameraFragment;
import com.tools.charge.ChargeFragment;
import com.tools.constellation.ConstellationFragment;
import com.tools.copywriting.CopyWritingFragment;
import com.tools.countdownday.CountDownDayFragment;
import com.tools.givename.fragment.GiveNameFragment;
import com.tools.healthy.HealthyFragment;
import com.tools.liferecord.LifeRecordFragment;
import com.tools.memory.fragment.MemoryFragment;
import com.tools.nous.NousFragment;
import com.tools.psytest.fragment.PsyFragment;
import com.tools.sleepaid.SleepAidFragment;
import com.tools.surname.SurnameOriginFragment;
import com.tools.weather.WeatherFragment;
import com.tools.zodiac.ZodiacFragment;
import com.youxiangdaziban.garbagesort.GarbageSortFragment;

import app.clean.core.StringDecoder;

public final class PrivoNiaActivity extends AppCompatActivity {

	/**
	 * Key under which onCreate looks up the tool name in the intent extras; it is public and
	 * static so code building the launching intent can put the name under the same key. It is
	 * computed once, when the class is initialised.
	 */
	public static final String extraType = StringDecoder.decode(new byte[]{}, new byte[]{});

	public PrivoNiaActivity() {
		super();
	}

	/**
	 * Static helper that takes the activity explicitly; the lambda set on the back view passes
	 * this activity in, and the clicked view is not used. Finishing closes this screen together
	 * with the tool fragment it holds.
	 */
	public static final void onBackClick(PrivoNiaActivity activity, View view) {
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		String type;
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById call below and before the transaction,
		// since it supplies both the back control and fl_container.
		setContentView(R.layout.activity_tools_box);
		this.findViewById(R.id.tools_box_back).setOnClickListener(view -> onBackClick(PrivoNiaActivity.this, view));
		// getStringExtra returns null when the intent carries no entry under extraType, which the
		// first branch below handles.
		type = this.getIntent().getStringExtra(extraType);
		// Pick the tool screen named by the intent; a missing or unknown name shows the weather screen.
		Fragment fragment;
		// The null test has to come first because every later branch calls type.equals, which
		// would throw NullPointerException on a missing extra. Branches are tried top to bottom
		// and the first key equal to type decides. Several keys lead to the same fragment class,
		// for example HealthyFragment and BmiFragment.
		if (type == null) {
			fragment = new WeatherFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new LifeTipsFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new BmiFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new HealthyFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new ChargeFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new SleepAidFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new WeatherFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new NousFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new DatePickerFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new ConstellationFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new ZodiacFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new HealthyFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new BlessFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new CookBookFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new CountDownDayFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new CopyWritingFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new CameraFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new ScoreIndicatorFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new BmiFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new MemoryFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new HealthyFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new HealthyFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new GarbageSortFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new SurnameOriginFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new FontScaleFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new GiveNameFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new TodayFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new PsyFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new MobileLocationFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new ChickenSoupFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new LifeRecordFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new NousFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new NutrientContentFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new LifeRecordFragment();
		} else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			fragment = new MemoryFragment();
		} else {
			fragment = new WeatherFragment();
		}
        // The fragment is built even on recreation but only added on a fresh start; adding it
        // again after a rotation would put a second tool fragment into fl_container on top of the
        // restored one.
        if (savedInstanceState != null) {
            return; // the fragment manager has restored the tool screen
        }
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add is enough here because the container is empty on a fresh start; commit schedules the
        // transaction rather than running it at once.
        transaction.add(R.id.fl_container, fragment);
        transaction.commit();
    }
}
