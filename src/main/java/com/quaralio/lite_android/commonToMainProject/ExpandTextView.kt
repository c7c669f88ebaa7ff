/*
 * Shortens text to at most maxLineCount lines: it measures the text off the main thread and
 * appends a styled moreText suffix. setFormattedText may parse HTML first and records the result
 * as the latest text. It then either sets that text directly when expanded or passes it to
 * calculateAndSet. calculateAndSet waits for a positive content width and builds a StaticLayout
 * from the view's text metrics on Dispatchers.Default. Back on Main, it drops results for text
 * that is no longer the latest and cuts text that runs past the line limit. All coroutines are
 * children of job, which detaching cancels unless cancelJobOnDetach is false.
 */
package com.quaralio.lite_android.commonToMainProject

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

import app.core.common.fromHtml
import app.ui.util.AppDispatchers
import app.ui.util.ExpandableTextSpan
import app.ui.util.LoggingExceptionHandler
import app.ui.util.TypefaceSpan2

import com.quaralio.R

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * A TextView that truncates its text to [maxLineCount] lines and appends a customizable
 * "show more" text
 */
abstract class ExpandTextView(
    context: Context, attrs: AttributeSet?
) : PrecomputedTextView(context, attrs), CoroutineScope {
  /**
   * Parent of every coroutine this view launches; once it is cancelled, later launches in this
   * scope do not run.
   */
  val job = Job()
  override val coroutineContext: CoroutineContext
    get() = AppDispatchers.defaultDispatcher + job + LoggingExceptionHandler(CoroutineExceptionHandler)

  open val allowExpand = true
  abstract val moreText: String
  @get:ColorInt
  abstract val moreColor: Int
  abstract var maxLineCount: Int
  var expandChangeListener: ((Boolean) -> Unit)? = null
  open val cancelJobOnDetach = true

  /**
   * While true, setFormattedText shows the full text and skips measuring and truncation.
   */
  var expanded = false

  /** The text last given, on the main thread: a measure of an older one that ends later is not shown over it. */
  private var latestText: CharSequence? = null

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (cancelJobOnDetach) {
      job.cancel()
    }
  }

  /**
   * Width left for text inside the horizontal padding; zero or negative before layout.
   */
  private val layoutWidth
    get() = width - paddingStart - paddingEnd

  fun calculateAndSet(text: CharSequence) {
    if (layoutWidth <= 0) {
      // Wait until the view has been laid out and has a usable width
      launch {
        do {
          val hasWidth = layoutWidth > 0
          yield()
        } while (!hasWidth)
        calculateAndSet(text)
      }
      return
    }
    launch(Dispatchers.Default) {
      val textMetricsParamsCompat = textMetricsParamsCompat
      val cleaned = SpannableStringBuilder(text).apply {
        var indexOf = indexOfAny(charArrayOf(), startIndex = DEFAULT_INDEX)
        while (indexOf != -1) {
          replace(indexOf, indexOf + 1, " ")
          indexOf = indexOfAny(charArrayOf(), startIndex = DEFAULT_INDEX)
        }
      }
      // The measure uses the same paint, break strategy, hyphenation and direction the view will
      // render with, so the line breaks match what is drawn.
      val layout = StaticLayout.Builder.obtain(
          cleaned, DEFAULT_INDEX, cleaned.length, textMetricsParamsCompat.textPaint, layoutWidth
      ).setBreakStrategy(textMetricsParamsCompat.breakStrategy)
          .setHyphenationFrequency(textMetricsParamsCompat.hyphenationFrequency)
          .setTextDirection(textMetricsParamsCompat.textDirection!!)
          .build()
      withContext(Dispatchers.Main) {
        // Identity check: a slower measure of an older text must not overwrite a newer one set
        // meanwhile.
        if (text !== latestText) return@withContext
        var displayText = text
        if (layout.lineCount > maxLineCount) {
          val endIndex =
              layout.getLineEnd(maxLineCount - 1) - 1 - 4 - moreText.length
          val newText = SpannableStringBuilder(cleaned.subSequence(DEFAULT_INDEX, endIndex))
              .append("... ")
          val spannableStringBuilder = SpannableStringBuilder()
          val expandableTextSpan = ExpandableTextSpan(this@ExpandTextView, text, newText)
          spannableStringBuilder.apply {
            val spanStart = length
            append(newText)
            var startIndex = length
            append(moreText)
            // Bold font covers only the moreText suffix.
            setSpan(
                TypefaceSpan2(ResourcesCompat.getFont(context, R.font.avenir_heavy)),
                startIndex,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            startIndex = newText.length
            // newText.length is where moreText starts, so the color covers exactly the suffix.
            setSpan(
                ForegroundColorSpan(moreColor),
                startIndex,
                startIndex + moreText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Covers the whole truncated string, holding both the full and the cut text.
            setSpan(
                expandableTextSpan,
                spanStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          }
          displayText = SpannedString(spannableStringBuilder)
          // Sends touches on the text to clickable spans within it.
          movementMethod = LinkMovementMethod.getInstance()
        }
        setText(displayText)
      }
    }
  }

  fun setFormattedText(text: CharSequence, formatAsHtml: Boolean) {
    val formattedText = if (formatAsHtml) {
      String.fromHtml(text.toString())
    } else {
      text
    }
    // Recorded before measuring so that the check in calculateAndSet can recognise this text.
    latestText = formattedText
    if (expanded) {
      setText(formattedText)
    } else {
      calculateAndSet(formattedText)
    }
  }

  public fun cancelJob() {
    job.cancel()
  }
}
