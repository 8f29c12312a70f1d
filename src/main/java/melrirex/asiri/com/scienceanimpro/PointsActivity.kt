/*
 * Tracks a points balance kept under "ad_points" in the "POINTS_REWARDS" preferences and shows it
 * as a percentage in a label and a circular progress bar. onCreate loads three sounds and calls
 * getPoints, which copies the stored balance into the points field before the progress bar is
 * animated. Every redeem call writes the entered code into the same preferences, so codes are
 * rejected as already used on later tries. Redeem then scores the code and saves points. Once the
 * balance reaches 100 the redeem field is hidden and the button is relabelled.
 */
package melrirex.asiri.com.scienceanimpro

import android.graphics.Color
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.mikhaellopez.circularprogressbar.CircularProgressBar

class PointsActivity : androidx.appcompat.app.AppCompatActivity() {
    /**
     * In-memory copy of the stored "ad_points" value; getPoints and redeem update it and write it
     * back to preferences.
     */
    private var points = 0
    private var soundPool: SoundPool? = null
    lateinit var adView2: AdView
    /**
     * Lookup cache for findCachedView, keyed by view id.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut treats a stored null like a missing entry, so an id that finds no view is looked up
     * again on every call.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    private fun generateCode(length: Int): String {
        // The pool has 19 + 8 + 5 = 32 characters, each drawn uniformly and independently, so
        // repeats are possible; a length of 0 or less gives an empty string.
        val chars = ('A'..'S') + ('s'..'z') + ('2'..'6')
        return (1..length)
                .map { chars.random() }
                .joinToString("")
    }
    private fun getPoints()
    {
        val pref = getSharedPreferences("POINTS_REWARDS", MODE_PRIVATE)
        val editor = pref.edit()
        // On first run the key is created with 0 and points keeps its current value, which is 0
        // when called from onCreate.
        if(!pref.contains("ad_points"))
        {
            editor.putInt("ad_points", 0)
            editor.apply()
        }
        else{
            points = pref.getInt("ad_points",0)
        }

        // The label caps at "100%" for any balance of 100 or more; this path does not touch the
        // progress bar, which onCreate animates afterwards.
        if(points>=100) {
            val mtv = findViewById<TextView>(R.id.textView10)
            mtv.text = "100%"
            val medtxt = findViewById<EditText>(R.id.redeemtxt)
            medtxt.visibility = View.INVISIBLE
            val butredm = findViewById<Button>(R.id.redeembtn)
            butredm.text = "PREMIUM ACTIVATED"
        }
        else{
            val mtv = findViewById<TextView>(R.id.textView10)

            mtv.text = points.toString() +"%"


        }
    }

    /**
     * Always returns true; the result is reported only through snackbars, sounds and the refreshed
     * label and progress bar.
     */
    private fun redeem(code: String): Boolean {
        val pref = getSharedPreferences("POINTS_REWARDS", MODE_PRIVATE)
        val editor = pref.edit()
        var x = 0
        // Only six-character input starting with "#" is scored; anything else takes the final else
        // branch and only refreshes the display.
        if (code.startsWith("#", ignoreCase = true) && code.length == 6) {


            // The code string itself is the preference key, so a repeated code lands here even if
            // it earned nothing the first time.
            if (pref.contains(code)) {
                // A reused code costs one point, but only while the balance is above 10.
                if (points > 10) {
                    points -= 1
                    editor.putInt("ad_points", points)
                    editor.apply()
                }
                soundPool?.play(1, 1.0f, 1.0f, 0, 0, 1.0f)
                val snack = Snackbar.make(
                                findViewById<TextView>(R.id.textView13),
                                                  "Already used Redeem Code. Try again...",
                                                  Snackbar.LENGTH_LONG
                                                 )
                snack.setAction("Action", null)
                snack.show()
            // Returns before the display refresh below, so the label and bar keep their old values
            // after a reused code.
            return true
            }
            else
            {

                // The code is recorded before it is scored, so a code that earns nothing is still
                // treated as used next time.
                editor.putInt(code, 0)
                editor.apply()


            }


            // count the code's characters that occur in the hash resource
            val en = getString(R.string.hash)
            for(charx in code)
            {
                if (en.contains(charx))
                    x++
            }
            // With six characters x is 0 to 6 and repeated characters count each time; for example
            // five matches add 50 points, three matches add 3, and none adds nothing.
            if(x>4)
            {
                points += 50
                editor.putInt("ad_points", points)
                editor.apply()
                editor.commit()
                soundPool?.play(3, 1.0f, 1.0f, 0, 0, 1.0f)
                val snack = Snackbar.make(
                                findViewById<TextView>(R.id.textView13),
                                "All Premium Lessons Activated... Enjoy!",
                                Snackbar.LENGTH_LONG
                                      )
                snack.setAction("Action", null)
                snack.show()
            }
            else if(1<=x && 4>=x)
            {
                points += x
                editor.putInt("ad_points", points)
                editor.apply()
                editor.commit()
                soundPool?.play(2, 1.0f, 1.0f, 0, 0, 1.0f)
                val snack = Snackbar.make(
                                        findViewById<TextView>(R.id.textView13),
                                                   "You have earned +"+x+" Points!",
                                                              Snackbar.LENGTH_LONG
                                                            )
                snack.setAction("Action", null)
                snack.show()
            }
            else
            {
                val snack = Snackbar.make(
                                        findViewById<TextView>(R.id.textView13),
                                        "Invalid Redeem Code.",
                                        Snackbar.LENGTH_LONG
                                                           )
                snack.setAction("Action", null)
                snack.show()
            }


        }
        else {

            // The sound IDs 1, 2 and 3 used in this method follow the load order in onCreate:
            // vibration, cash, bonus.
            soundPool?.play(1, 1.0f, 1.0f, 0, 0, 1.0f)
            val snack = Snackbar.make(
                    findViewById<TextView>(R.id.textView13),
                    "Invalid Redeem Code. It should begin with #.",
                    Snackbar.LENGTH_LONG
                                  )
            snack.setAction("Action", null)
            snack.show()
        }


            // Runs for every path except the already-used return and redraws both the label and
            // the bar from the updated balance.
            if(points>=100) {
                val mtv = findViewById<TextView>(R.id.textView10)
                mtv.text = "100%"
                val medtxt = findViewById<EditText>(R.id.redeemtxt)
                medtxt.visibility = View.INVISIBLE
                val butredm = findViewById<Button>(R.id.redeembtn)
                butredm.text = "PREMIUM ACTIVATED"
                val cpb = findViewById<CircularProgressBar>(R.id.progressBar)
                cpb.setProgressWithAnimation(100f,3000 )

            }
            else{
                val cpb = findViewById<CircularProgressBar>(R.id.progressBar)
                cpb.setProgressWithAnimation(points.toFloat(),3000 )
                val mtv = findViewById<TextView>(R.id.textView10)
                mtv.text = points.toString() +"%"
            }

        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pointsactivity)

        adView2 = findViewById(R.id.adView2)
        val adRequest = AdRequest.Builder().build()
        adView2.loadAd(adRequest)
        findViewById<Button>(R.id.redeembtn).setOnClickListener (RedeemClickListener(this))
        var shareButton=findViewById<Button>(R.id.sharebtn)
        shareButton.setOnClickListener (ShareClickListener(this))
        // Allows up to six sounds to play at once on the music stream.
        soundPool = SoundPool(6, AudioManager.STREAM_MUSIC, 0)
        soundPool!!.load(baseContext, R.raw.vibration, 1)
        soundPool!!.load(baseContext, R.raw.cash, 1)
        soundPool!!.load(baseContext, R.raw.bonus, 1)
        // Must run before the animation below so points holds the stored balance rather than 0.
        getPoints()
        var cpb : CircularProgressBar = findViewById(R.id.progressBar)
        // The bar maximum is set to 100 on the following lines, so points act as a percentage.
        cpb.setProgressWithAnimation(points.toFloat(),4000 )
        // Set Progress Max
        cpb.progressMax = 100f

        // Set ProgressBar Color
        cpb.progressBarColor = Color.BLACK
        // or with gradient
        cpb.progressBarColorStart = Color.GRAY
        cpb.progressBarColorEnd = Color.RED
        cpb.progressBarColorDirection = CircularProgressBar.GradientDirection.TOP_TO_BOTTOM

        // Set background ProgressBar Color
        cpb.backgroundProgressBarColor = Color.GRAY
        // or with gradient
        cpb.backgroundProgressBarColorStart = Color.WHITE
        cpb.backgroundProgressBarColorEnd = Color.RED
        cpb.backgroundProgressBarColorDirection = CircularProgressBar.GradientDirection.TOP_TO_BOTTOM


        cpb.roundBorder = true
        cpb.startAngle = 180f
        cpb.progressDirection = CircularProgressBar.ProgressDirection.TO_RIGHT


    }

    /**
     * The pool is released before the superclass tears the activity down; redeem uses safe calls
     * on soundPool.
     */
    override fun onDestroy() {
        soundPool?.release()
        super.onDestroy()
    }

    companion object {
        @JvmStatic fun redeemFor(activity: PointsActivity, code: String) = activity.redeem(code)
        @JvmStatic fun generateCodeFor(activity: PointsActivity, length: Int) = activity.generateCode(length)
    }
}
