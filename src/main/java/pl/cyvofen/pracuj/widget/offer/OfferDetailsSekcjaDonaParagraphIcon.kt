/*
 * Builds a full-width section view from a native object. The view inflates its layout, then reads
 * the logo, header, colours and paragraph through JNI calls keyed by the module's pointer. If
 * there is no module, the view is hidden and nothing native is called. With a logo, the logo and
 * its coloured backdrop show and the text header is hidden. Without one, the header shows with its
 * own text and colours.
 */
package pl.cyvofen.pracuj.widget.offer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import pl.cyvofen.hermes.ext.jni.ObjectNative
import pl.cyvofen.pracuj.R
import pl.cyvofen.pracuj.databinding.OfferDetailsSekcjaDonaParagraphIconBinding

@SuppressLint("ViewConstructor")
class OfferDetailsSekcjaDonaParagraphIcon(context: Context, override val module: ObjectNative?) : ConstraintLayout(context), OfferDetailsSekcjaDonaBase {
    /**
     * The layout is inflated into this view, and it is declared before init so init can use it.
     */
    val binding: OfferDetailsSekcjaDonaParagraphIconBinding =
        OfferDetailsSekcjaDonaParagraphIconBinding.inflate(LayoutInflater.from(context), this)

    init {
        id = R.id.sekcja_done_paragraph_icon
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.color_gl_white)


        if (module != null) {
            setupView(module.pointer())

        } else {
            visibility = GONE
        }
    }

    /**
     * A null logo leaves the image as it is, and bytes that fail to decode give a null bitmap.
     */
    private fun callbackLogoUpdated(logo: ByteArray?) {
        logo?.also {
            binding.ivLogo.run {
                setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
            }
        }
    }

    private fun setupView(pointer: Long) {
        // Called before any value is read.
        nativeCallbacks(pointer)

        val logoAvailable = nativeLogoAvailable(pointer)
        val colourBackground = nativeHeaderColourBackground(pointer)

        binding.logoBackground.run {
            visibility = if (logoAvailable) VISIBLE else GONE
            setBackgroundColor(colourBackground)
        }
        binding.ivLogo.run {
            visibility = if (logoAvailable) VISIBLE else GONE
            // The logo is fetched and set even when it is hidden.
            callbackLogoUpdated(nativeLogo(pointer))
        }
        binding.tvHeader.root.run {
            visibility = if (logoAvailable) GONE else VISIBLE
            setText(nativeHeaderText(pointer))
            setTextColor(nativeHeaderColourText(pointer))
            setBackgroundColor(colourBackground)
        }
        binding.tvParagraph.root.run {
            // The paragraph text is always black, whatever the header colours are.
            setText(nativeParagraph(pointer))
            setTextColor(Color.BLACK)
        }
    }


    /**
     * Native methods that take the module's pointer. The colour Ints go straight to
     * setBackgroundColor and setTextColor.
     */
    private external fun nativeCallbacks(pointer: Long)

    private external fun nativeLogoAvailable(pointer: Long): Boolean

    /**
     * Can return null, and then no image is set.
     */
    private external fun nativeLogo(pointer: Long): ByteArray?

    private external fun nativeHeaderText(pointer: Long): String

    private external fun nativeHeaderColourText(pointer: Long): Int

    private external fun nativeHeaderColourBackground(pointer: Long): Int

    private external fun nativeParagraph(pointer: Long): String
}
