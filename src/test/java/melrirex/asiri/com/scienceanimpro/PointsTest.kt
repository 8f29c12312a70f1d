/*
 * Tests the challenges screen, which shows stored points as a percentage and lets a user redeem
 * share codes for more points. Every test first seeds the "ad_points" int through open(), then
 * builds PointsActivity. The test reads the value back with stored, which gives -99 when the key
 * is absent. redeem() types a code, clicks the button and gathers every text the window shows
 * while the main looper drains, so a message that shows only for a moment is still caught. state()
 * first lets five seconds of main-looper time pass, so delayed updates land before the percent,
 * progress and premium state are read.
 */
package melrirex.asiri.com.scienceanimpro

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PointsTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("POINTS_REWARDS", 0)
    private val stored get() = prefs.getInt("ad_points", -99)

    private fun open(p: Int, i: Intent? = null): PointsActivity {
        // commit() writes synchronously, so the activity reads the seeded value when it starts.
        prefs.edit().putInt("ad_points", p).commit()
        return Robolectric.buildActivity(PointsActivity::class.java, i).setup().get()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun PointsActivity.redeem(code: String): List<String> {
        findViewById<TextView>(R.id.redeemtxt).text = code
        findViewById<View>(R.id.redeembtn).performClick()
        val l = shadowOf(getMainLooper())
        val s = texts(window.decorView).toMutableList()
        // Runs queued tasks one at a time and snapshots the texts after each one, because a later
        // task may replace a message before the queue empties.
        while (!l.isIdle) { l.runOneTask(); s += texts(window.decorView) }
        return s
    }

    // percent text, progress, premium
    private fun PointsActivity.state(): Triple<String, Float, Boolean> {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        // Premium counts only when both hold: the code field is hidden and the button reads
        // "PREMIUM ACTIVATED".
        val premium = findViewById<View>(R.id.redeemtxt).visibility == View.INVISIBLE &&
            findViewById<TextView>(R.id.redeembtn).text == "PREMIUM ACTIVATED"
        return Triple(findViewById<TextView>(R.id.textView10).text.toString(),
            findViewById<CircularProgressBar>(R.id.progressBar).progress, premium)
    }

    private fun share(a: PointsActivity): String {
        a.findViewById<View>(R.id.sharebtn).performClick()
        val c = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, c.action)
        val t = c.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Pulls out the five characters after '#', allowing only the letter and digit ranges in
        // the class, and needs a space after them.
        return Regex("#([A-Ss-z2-6]{5}) ").find(t)!!.groupValues[1]
    }

    @Test fun challengesOpensScreenShowingStoredPoints() {
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(m).clickMenuItem(R.id.challenges)
        val i = shadowOf(m).nextStartedActivity
        assertEquals(PointsActivity::class.java.name, i.component!!.className)
        // At 40 points the percent and progress equal the points; at 130 both are capped at 100
        // and premium is on.
        assertEquals(Triple("40%", 40f, false), open(40, i).state())
        assertEquals(Triple("100%", 100f, true), open(130).state())
    }

    @Test fun redeemAddsFiftyAndReachesPremium() {
        val a = open(60)
        // From 60 points, this code brings the stored value to 110, which is past 100, so premium
        // turns on.
        assertTrue(a.redeem("#ABCDE").contains("All Premium Lessons Activated... Enjoy!"))
        assertEquals(110, stored)
        assertEquals(Triple("100%", 100f, true), a.state())
    }

    @Test fun redeemRejectsBadFormat() {
        val a = open(5)
        // The three codes break the format: the first has no leading '#', the second is too short
        // and the third too long. Points stay at 5.
        for (c in listOf("ABCDEF", "#ABCD", "#ABCDEF"))
            assertTrue(a.redeem(c).contains("Invalid Redeem Code. It should begin with #."))
        assertEquals(5, stored)
    }

    @Test fun redeemCountsHashCharsAndChargesReuse() {
        val a = open(7)
        // This code earns +4, taking 7 points to 11, and the screen then shows 11%.
        assertTrue(a.redeem("#ABz2!").contains("You have earned +4 Points!"))
        assertEquals(11, stored)
        assertEquals(Triple("11%", 11f, false), a.state())
        assertTrue(a.redeem("#abcde").contains("Invalid Redeem Code."))
        // A second redeem of the same code costs one point, so 11 drops to 10. The rejected
        // "#abcde" also counts as used afterwards, but repeating it costs nothing, so the total
        // stays at 10.
        assertTrue(a.redeem("#ABz2!").contains("Already used Redeem Code. Try again..."))
        assertEquals(10, stored)
        assertTrue(a.redeem("#abcde").contains("Already used Redeem Code. Try again..."))
        assertEquals(10, stored)
    }

    @Test fun shareSendsFreshCode() {
        val a = open(0)
        // Two shares from the same screen must carry different codes.
        assertNotEquals(share(a), share(a))
    }
}
