/*
 * Provides three image composables: a clickable painter with a ripple, a thin wrapper over Glide's
 * Compose image, and a loader that fetches a URL as a bitmap through Glide into remembered state.
 * RemoteBitmapImage first shows an empty Box sized by the modifier and starts a Glide request.
 * When the bitmap arrives, writing it to state triggers a recomposition that draws the Image. In
 * inspection mode no load is started and a text placeholder is drawn instead.
 */
@file:JvmName("ImagesKt")

package app.howitworks

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

@Composable
fun PainterButton(
modifier: Modifier,
onClick: () -> Unit,
painter: Painter
) {
    // The interaction source is remembered so pressed state carries across recompositions. An
    // unbounded ripple may spread past the image bounds.
    val isPressed = remember { MutableInteractionSource() }
    val rippleClick    = ripple(bounded = false)

    Image(
        painter = painter,
        contentDescription = null,
        modifier =  modifier.clickable(
            interactionSource = isPressed,
            indication = rippleClick,
            onClick = onClick
        )
    )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun UrlImage(
    url : String,
    modifier : Modifier,
    contentDescription : String? = null,
    alignment : Alignment = Alignment.Center,
    contentScale : ContentScale = ContentScale.Crop,
    colorFilter : ColorFilter? = null,
    alpha : Float = 1f
    ) {
    // Every argument is passed through unchanged, and url is given positionally as the model Glide
    // loads.
    GlideImage(
        url, contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

@Composable
fun RemoteBitmapImage(
    url                    : String,
    modifier               : Modifier,
    contentDescription     : String? = null,
    alignment              : Alignment = Alignment.Center,
    contentScale           : ContentScale,
    roundImage : Boolean = false
    ) {
    val isTest = LocalInspectionMode.current

    // Previews show placeholder text instead of loading the image
    if (isTest){
        // (0..100) has 101 elements, each mapped to an empty string, so the joined text is 100
        // spaces: a blank, light-gray, italic placeholder.
        Text(text = (0..100).joinToString(" ") {""}, modifier = modifier, color = Color.LightGray, fontStyle = FontStyle.Italic, textAlign = TextAlign.Center)
    }
    else {
        // Keyed on url, so a new URL resets the state to null and starts a fresh load, while the
        // same URL keeps its loaded bitmap across recompositions.
        val bitmapState = remember(url) { mutableStateOf<ImageBitmap?>(null)  }

        // A request is started only while no bitmap is held.
        if (bitmapState.value == null){
            val context = LocalContext.current

        var cb = Glide.with(context).asBitmap().load(url)

            if (roundImage){
                // The transformation is added to the request, so it runs before the bitmap reaches
                // onResourceReady.
                cb = cb.transform(RoundTransformation())
            }

            // The callback converts the Android Bitmap to an ImageBitmap and stores it in state,
            // which recomposes this composable. onLoadCleared does nothing, so the stored bitmap
            // is kept.
            cb.into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                  val bmp = resource.asImageBitmap()
                    bitmapState.value = bmp
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })}


        // Until a bitmap arrives, an empty Box with the same modifier holds the layout space.
        bitmapState.value?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                alignment = alignment,
                contentScale = contentScale,
                modifier = modifier
            )
        }
            ?: Box(modifier = modifier)
    }

    }
