/*
 * Starts MainActivity under Robolectric with a seeded ad_points value and fires the interstitial's
 * and banner's listener callbacks by hand, then checks the stored points, the texts that appear,
 * the sounds played and whether a new interstitial was made. The interstitial is read from its
 * private field, and seen() catches texts that show only briefly.
 */
package melrirex.asiri.com.scienceanimpro

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.InterstitialAd
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("POINTS_REWARDS", 0)
    /**
     * -99 tells a value never written apart from a stored 0.
     */
    private val stored get() = prefs.getInt("ad_points", -99)

    // past any snackbar
    private fun settle(s: Long = 5) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(s))

    /**
     * p seeds the stored points before the activity exists; w is how many seconds the main looper
     * runs after setup.
     */
    private fun start(p: Int? = null, w: Long = 5): MainActivity {
        p?.let { prefs.edit().putInt("ad_points", it).commit() }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(w) }
    }

    private fun MainActivity.ad() = MainActivity::class.java.getDeclaredField("mInterstitialAd")
        .apply { isAccessible = true }.get(this) as InterstitialAd

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the texts now and again after each queued main-looper task, so a message that
     * appears and goes before the looper idles is still caught.
     */
    private fun MainActivity.seen(): List<String> {
        val l = shadowOf(getMainLooper())
        val s = texts(window.decorView).toMutableList()
        while (!l.isIdle) { l.runOneTask(); s += texts(window.decorView) }
        return s
    }
    private fun MainActivity.played(res: Int) = shadowOf(MainActivity.getSoundPool(this)).wasResourcePlayed(res)

    private val missed = "-1 point, You missed it!"
    private val noFill = "No lessons to unlock! Please try sharing with friends."

    @Test fun startShowsInterstitialNoFill() {
        // No idling, so the no-fill message is still on screen; the stored 0 shows the activity
        // wrote the value, as none was seeded.
        val a = start(w = 0)
        assertTrue(a.seen().contains(noFill))
        assertEquals(0, stored)
    }

    @Test fun fabToastsThenLoadsNewInterstitial() {
        val a = start()
        assertFalse(a.seen().contains(noFill))
        val ad = a.ad()
        val pager = a.findViewById<ViewPager>(R.id.pager)
        val adapter = pager.adapter
        // The FAB rebuilds the pager's adapter and loads a new interstitial, yet keeps page 6 and
        // leaves one page-change listener rather than adding another.
        pager.currentItem = 6
        a.findViewById<View>(R.id.fab).performClick()
        assertEquals("Click ads to unlock more lessons!", ShadowToast.getTextOfLatestToast())
        assertNotSame(ad, a.ad())
        assertNotSame(adapter, pager.adapter)
        assertEquals(6, pager.currentItem)
        assertEquals(1, (ViewPager::class.java.getDeclaredField("mOnPageChangeListeners")
            .apply { isAccessible = true }.get(pager) as List<*>).size)
        assertTrue(a.seen().contains(noFill))
    }

    @Test fun closedFromZeroStoresOne() {
        val a = start(0)
        val ad = a.ad()
        ad.adListener.onAdClosed()
        assertEquals(1, stored)
        assertTrue(a.seen().contains("You got it! Unlock premium lessons like that!"))
        assertTrue(a.played(R.raw.cash))
        assertNotSame(ad, a.ad())
    }

    @Test fun closedWritesCountBackWithMessageByPoints() {
        val a = start(91)
        // Stored 91 stays 91 on close, with the missed message and the vibration sound; after
        // setAdPoints sets the activity's own count to 90, a close writes 90 without that message.
        a.ad().adListener.onAdClosed()
        assertTrue(a.seen().contains(missed))
        assertEquals(91, stored)
        assertTrue(a.played(R.raw.vibration) && !a.played(R.raw.cash))
        MainActivity.setAdPoints(a, 90)
        settle()
        a.ad().adListener.onAdClosed()
        assertFalse(a.seen().contains(missed))
        assertEquals(90, stored)
    }

    @Test fun openedShowsEarnedPoints() {
        val a = start(37)
        a.ad().adListener.onAdOpened()
        assertTrue(a.seen().contains("You have earned 37 out of 100!"))
    }

    /**
     * Each click adds one and replaces the interstitial, so the second click goes to the new one's
     * listener.
     */
    @Test fun clickedAddsPoint() {
        val a = start(0)
        val ad = a.ad()
        ad.adListener.onAdClicked()
        assertEquals(1, stored)
        assertNotSame(ad, a.ad())
        a.ad().adListener.onAdClicked()
        assertEquals(2, stored)
        assertTrue(a.played(R.raw.bonus))
    }

    @Test fun bannerSyncCountsFromStored() {
        val a = start(10)
        val l = a.adView.adListener
        // The banner's listener ignores the activity's count of 50 and works from the stored 10: a
        // click stores 11, a close then stores 10.
        MainActivity.setAdPoints(a, 50)
        l.onAdClicked()
        assertEquals(11, stored)
        l.onAdClosed()
        assertEquals(10, stored)
    }
}
