/*
 * Robolectric tests that check the app's packaged resources against the generated R class:
 * manifest application attributes, resource naming, theme window flags and ad view attributes.
 * Every test reads from the one application context that Robolectric supplies.
 */
package com.elnerio.sandiego;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	android.app.Application context = RuntimeEnvironment.getApplication();

	@Test
	public void manifest() throws Exception {
		var info = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
		// One array assertion compares all four values at once; the metadata integer must equal
		// the literal.
		assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.style.UnityThemeSelector, 4030500},
			new int[] {info.labelRes, info.icon, info.theme, info.metaData.getInt("com.google.android.gms.version")});
	}

	@Test
	public void ids() throws Exception {
		// Styleable is skipped because its array fields would make getInt throw; dots become
		// underscores, so style UnityThemeSelector.Translucent matches field
		// UnityThemeSelector_Translucent.
		for (var type : R.class.getClasses())
			if (type != R.styleable.class)
				for (var field : type.getFields())
					assertEquals("com_elnerio_sandiego:" + type.getSimpleName() + "/" + field.getName(),
						context.getResources().getResourceName(field.getInt(null)).replace('.', '_'));
	}

	@Test
	public void themes() {
		int[] styles = {R.style.UnityThemeSelector, R.style.UnityThemeSelector_Translucent, R.style.Theme_IAPTheme};
		// Expected flags: i=0 fullscreen only, i=1 both, i=2 translucent only.
		for (int i = 0; i < 3; i++) {
			var window = context.obtainStyledAttributes(styles[i], new int[] {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
			assertEquals(i < 2, window.getBoolean(0, false));
			assertEquals(i > 0, window.getBoolean(1, false));
		}
	}

	@Test
	public void adAttributes() {
		// Only adUnitId is supplied, so adSize resolves to null.
		var ad = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		assertEquals("unit", ad.getString(R.styleable.AdsAttrs_adUnitId));
		assertNull(ad.getString(R.styleable.AdsAttrs_adSize));
	}
}
