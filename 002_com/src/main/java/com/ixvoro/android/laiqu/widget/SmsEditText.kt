/*
 * Builds a row of fixed-size boxes for a numeric code, one character per box, fed by an invisible
 * EditText stretched over them. Each typed digit is moved from the EditText into the next box and
 * the EditText is emptied, so the field itself never holds text. Backspace is caught as a key
 * event and clears the last filled box. currentIndex is the shared cursor: setText advances it,
 * backspace moves it back, updateBackgrounds highlights the box at it, and the finish listener
 * fires once it reaches boxCount. Box spacing is computed from the measured width on layout.
 */
package com.ixvoro.android.laiqu.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.util.ServiceUtils
import java.util.Timer
import java.util.TimerTask

class SmsEditText : RelativeLayout {

    /**
     * Number of boxes filled so far, which is also the index of the box that takes the next digit
     * and shows the focused background; it runs from 0 to boxCount.
     */
    private var currentIndex: Int = 0
    private var boxCount: Int = 0
    private var boxWidth: Float = 0f
    private var boxHeight: Float = 0f
    /**
     * Gap between neighbouring boxes, computed in layoutBoxes; while it is 0, onLayout computes
     * box positions again.
     */
    private var spacing: Float = 0F
    private lateinit var editText: EditText
    private lateinit var textViews: Array<TextView>
    private  var focusedBackground: Drawable?=null
    private  var normalBackground: Drawable?=null
    private var textSize: Int = 0
    private var textColor: Int = 0
    private var onTextFinishListener: OnTextFinishListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SmsEditText)
        // Only attributes actually set in XML are visited, so a missing one leaves its field at
        // its initial value (0 or null), not at the default passed to the getter; with no box
        // count set, no boxes are made.
        val count = typedArray.indexCount
        for (index in 0 until count) {
            when (val attr = typedArray.getIndex(index)) {
                4 -> {
                    boxHeight = typedArray.getDimension(attr, 60f)
                }
                6 -> {
                    boxWidth = typedArray.getDimension(attr, 60f)
                }
                3 -> {
                    normalBackground = typedArray.getDrawable(attr)
                }
                5 -> {
                    boxCount = typedArray.getInteger(attr, 6)
                }
                0 -> {
                    focusedBackground = typedArray.getDrawable(attr)
                }
                1 -> {
                    textColor = typedArray.getColor(attr, resources.getColor(R.color.color_333))
                }
                2 -> {
                    textSize = typedArray.getDimensionPixelSize(
                        attr,
                        resources.getDimensionPixelOffset(R.dimen.text_size_14sp)
                    )
                }
            }
        }
        typedArray.recycle()

        // Falls back to bundled drawables so every box gets a background even when the attributes
        // are absent.
        if (normalBackground == null) {
            normalBackground = resources.getDrawable(R.drawable.bg_sms_normal)
        }
        if (focusedBackground == null) {
            focusedBackground = resources.getDrawable(R.drawable.bg_sms_focused)
        }

        // Order matters: initViews needs the count, sizes and text style read above, and the
        // listeners and backgrounds need the views it creates.
        initViews()
        setupListeners()
        updateBackgrounds()
    }

    /**
     * Masks the digits in every box; passing false changes nothing, so it does not undo an earlier
     * true.
     */
    fun setPasswordMode(passwordMode: Boolean) {
        if (passwordMode) {
            for (textView in textViews) {
                textView?.transformationMethod = PasswordTransformationMethod.getInstance();

            }
        }

    }

    private fun initViews() {
        // Boxes are added before the EditText, so the EditText is drawn on top and takes the
        // touches; each box is vertically centred and sized here, and its horizontal position is
        // set later in layoutBoxes.
        textViews = Array<TextView>(boxCount) {
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            textView.includeFontPadding = false
            addView(textView)
            val lp: LayoutParams =
                textView.layoutParams as LayoutParams
            lp.addRule(CENTER_VERTICAL)
            lp.width = boxWidth.toInt()
            lp.height = boxHeight.toInt()
            textView
        }
        // Invisible EditText laid over the boxes receives the typed digits
        editText = EditText(context)
        editText.isCursorVisible = false
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.setTextColor(Color.TRANSPARENT)
        editText.maxEms = boxCount
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.requestFocus()
        // The keyboard is requested 200 ms later from a Timer task, not at once.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val editText1: EditText = editText
                val inputManager: InputMethodManager =
                    editText1.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText1, 0)
            }
        }, 200)
        editText.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // When the field loses focus, the keyboard is hidden using the field's window
                // token.
                if (!hasFocus) {
                    val inputManager: InputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(view?.windowToken, 2)
                }
            }
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(editText, params)
    }

    private fun setupListeners() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                val input = editable.toString()
                // Clearing the field below fires this watcher again with an empty string, which
                // this check skips; input of more than one character at once, such as a paste, is
                // cleared without filling any box.
                if (!TextUtils.isEmpty(input)) {
                    if (input.length == 1) {
                        setText(input)
                    }
                    editText.setText("")
                    val onTextFinishListener =
                        onTextFinishListener
                    // With boxCount 6, the sixth digit moves currentIndex to 6 and the listener
                    // gets all six digits; any further digit fills nothing but reports the same
                    // content again.
                    if (currentIndex == boxCount && onTextFinishListener != null) {
                        onTextFinishListener.onTextFinished(getContent())
                    }
                }
            }
        })
        editText.setOnKeyListener(object : OnKeyListener {
            override fun onKey(
                v: View?,
                keyCode: Int,
                event: KeyEvent?
            ): Boolean {
                // Backspace is handled here because the field is emptied after each digit and so
                // never has its own text to delete; only the key-down is consumed, and other keys
                // go on to the field.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event!!.action == KeyEvent.ACTION_DOWN) {
                        backspace()
                        return true
                    }
                }
                return false
            }
        })
    }

    private fun backspace() {
        // Nothing to delete when no box is filled.
        if (currentIndex == 0) {
            return;
        }
        // Steps back first, so the last filled box is cleared and becomes the focused one.
        currentIndex--
        textViews[currentIndex].text = ""
        updateBackgrounds()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // A wrap-content height is fixed to 50dp
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                ServiceUtils.dp2px(
                    context,
                    50f
                ), MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Boxes are placed on the first layout; once spacing is nonzero it is not computed again,
        // so later width changes do not move them. If the boxes exactly fill the width, spacing
        // stays 0 and this runs on every layout.
        if (spacing == 0F) {
            layoutBoxes()
        }
    }

    private fun layoutBoxes() {
        val width = (measuredWidth - paddingLeft).toFloat() - paddingRight
        if (boxCount > 1) {
            // Example: content width 360, boxWidth 40 and boxCount 6 give spacing (360 - 240) / 5
            // = 24, and box 2 gets leftMargin 24*2 + 40*2 = 128; box 0 keeps margin 0. Boxes wider
            // than the space give a negative spacing.
            spacing = (width - boxWidth * boxCount) / (boxCount - 1)

            for (i in 1 until boxCount) {
                val left = spacing * i + boxWidth * i
                val textView = textViews[i]
                val lp: LayoutParams =
                    textView.layoutParams as LayoutParams
                lp.leftMargin = left.toInt()
            }
        }

        // The EditText spans the content width and takes boxWidth as its height.
        editText.width = width.toInt()
        editText.height = boxWidth.toInt()
        val lp: LayoutParams = editText.layoutParams as LayoutParams
        lp.addRule(CENTER_VERTICAL)

    }

    private fun setText(c: String) {

        // Once every box is filled, further digits are ignored.
        if (currentIndex < boxCount) {
            val textView = textViews[currentIndex]
            textView.text = c
            currentIndex++
            updateBackgrounds()

        }
    }

    private fun updateBackgrounds() {
        // Only the box at currentIndex gets the focused background; when all are filled,
        // currentIndex equals boxCount and no box does.
        for (i in 0 until boxCount) {
            val textView = textViews[i]
            if (i == currentIndex) {
                textView.setBackgroundDrawable(focusedBackground)
            } else {
                textView.setBackgroundDrawable(normalBackground)
            }
        }
    }

    /**
     * Joins the box texts in order; empty boxes add nothing, so a partly filled control returns
     * only the digits entered.
     */
    fun getContent(): String {
        val builder = StringBuilder()
        for (textView in textViews) {
            builder.append(textView.text)
        }
        return builder.toString()
    }

    fun setOnTextFinishListener(onTextFinishListener: OnTextFinishListener?) {
        this.onTextFinishListener = onTextFinishListener
    }

    /**
     * Called with the joined digits after a digit is entered while all boxes are filled.
     */
    interface OnTextFinishListener {
        fun onTextFinished(s: String?)
    }
}
