package com.global.imac.libdata360.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

import java.io.File
import java.io.FileOutputStream

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper object para trabalhar com imagens dentro do SDK.
 *
 * Fornece métodos utilitários para:
 *
 * ✔ Criar bitmaps de iniciais (avatar “Nome Sobrenome”).
 * ✔ Criar imagens em cor sólida.
 * ✔ Criar imagens circulares (com foto ou com iniciais).
 *
 * A lógica combina:
 * - [ColorUtils] → para cores aleatórias e contraste.
 * - Coil → para carregar imagens remotas de forma assíncrona.
 * - Canvas → para desenhar manualmente no Bitmap/Drawable.
 */
object ImageUtils {

    /**
     * Cria um **BitmapDrawable** com as iniciais do nome passado.
     *
     * - Exemplo: `"Messi Silva"` → `"MS"`
     * - Usa cor de fundo [backgroundColor] ou gera uma aleatória.
     * - Usa cor de texto contrastante ou a definida em [textColor].
     *
     * @param context Contexto Android.
     * @param fullName Nome completo (até 2 iniciais).
     * @param backgroundColor Cor opcional de fundo.
     * @param textColor Cor opcional do texto.
     * @param sizeInDp Tamanho do drawable (em dp).
     * @param textSizeSp Tamanho do texto (em sp).
     */
    fun createInitialsDrawable(
        context: Context,
        fullName: String,
        backgroundColor: Int? = null,
        textColor: Int? = null,
        sizeInDp: Int = 48,
        textSizeSp: Float = 18f
    ): Drawable {
        val bgColor = backgroundColor ?: ColorUtils.getRandomColor()
        if (fullName.isEmpty()) {
            return createColorDrawable(context, bgColor, sizeInDp)
        }
        // A whitespace-only name passes the isEmpty check but yields empty initials, leaving just
        // the background.
        val initials = fullName.trim()
            .split("\\s+".toRegex())
            .take(2) // até duas iniciais
            .mapNotNull { it.firstOrNull()?.uppercaseChar() }
            .joinToString("")

        val sizePx = (sizeInDp * context.resources.displayMetrics.density).toInt()
        val txtColor = textColor ?: ColorUtils.getContrastingTextColor(bgColor)

        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // fundo
        val bgPaint = Paint().apply {
            color = bgColor
            isAntiAlias = true
        }
        canvas.drawRect(0f, 0f, sizePx.toFloat(), sizePx.toFloat(), bgPaint)

        // texto
        val textPaint = Paint().apply {
            color = txtColor
            // scaledDensity includes the user's font scale, unlike density.
            textSize = textSizeSp * context.resources.displayMetrics.scaledDensity
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        val xPos = sizePx / 2f
        // Ascent is negative, so this moves the glyphs' vertical midpoint to the centre. For
        // example, with ascent -40 and descent 10 at size 144, y = 72 + 15 = 87.
        val yPos = sizePx / 2f - ((textPaint.descent() + textPaint.ascent()) / 2f)
        canvas.drawText(initials, xPos, yPos, textPaint)

        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Cria um **Drawable sólido** (retângulo ou arredondado).
     *
     * @param context Contexto Android.
     * @param color Cor de fundo.
     * @param sizeInDp Tamanho em dp.
     * @param cornerRadiusInDp Se > 0, desenha retângulo arredondado.
     */
    fun createColorDrawable(
        context: Context,
        color: Int,
        sizeInDp: Int = 48,
        cornerRadiusInDp: Float = 0f
    ): Drawable {
        val density = context.resources.displayMetrics.density
        val size = (sizeInDp * density).toInt()
        val radius = cornerRadiusInDp * density

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            this.color = color
            isAntiAlias = true
        }

        if (radius > 0) {
            val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
            canvas.drawRoundRect(rect, radius, radius, paint)
        } else {
            canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        }

        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Cria um **Drawable circular** a partir de uma imagem por URL.
     *
     * Fluxo:
     * 1. Baixa a imagem com Coil (quadrada).
     * 2. Opcionalmente desenha fundo e borda.
     * 3. Recorta em círculo.
     * 4. Se falhar → fallback com iniciais ou cor sólida.
     *
     * @param context Contexto Android.
     * @param imageUrl URL da imagem.
     * @param sizeInDp Tamanho final (diâmetro).
     * @param drawBackground Se true, desenha um fundo sólido atrás.
     * @param backgroundColor Cor de fundo opcional.
     * @param paddingDp Espaço interno.
     * @param strokeWidthDp Largura da borda.
     * @param strokeColor Cor da borda.
     * @param fallbackInitials Se fornecido, usado como avatar caso a imagem falhe.
     * @param bitmapConfig Configuração do bitmap.
     */
    suspend fun createCircularImageDrawable(
        context: Context,
        imageUrl: String,
        sizeInDp: Int = 48,
        drawBackground: Boolean = false,
        backgroundColor: Int? = null,
        paddingDp: Float = 0f,
        strokeWidthDp: Float = 0f,
        strokeColor: Int = Color.TRANSPARENT,
        fallbackInitials: String? = null,
        initialsTextColor: Int? = null,
        initialsTextSizeSp: Float = 18f,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Drawable {
        val res = context.resources
        val density = res.displayMetrics.density
        val scaledDensity = res.displayMetrics.scaledDensity

        // At least 2px, so createBitmap never gets a zero size and the fallback radius centerF - 1
        // is never negative.
        val sizePx = (sizeInDp * density).toInt().coerceAtLeast(2)
        val strokePx = strokeWidthDp * density
        val paddingPx = paddingDp * density

        // Cor de fundo gerada se não fornecida
        var bg = backgroundColor
        // Memoizes the colour: the first call picks a random one and stores it in bg, so the
        // backdrop, the fallback circle and the contrasting text all use the same colour.
        fun bgColor(): Int = (bg ?: ColorUtils.getRandomColor()).also { bg = it }

        // 1) tenta carregar a imagem
        val srcBmp: Bitmap? = if (imageUrl.isNotBlank()) {
            val loader = ImageLoader(context)
            // Hardware bitmaps can't be read back or drawn into a software Canvas, and both the
            // shader and dominantColorFrom need pixel access.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(sizePx, sizePx)
                .allowHardware(false)
                .build()

            // Any load failure yields null and leads to the initials or solid-colour fallback.
            val result = runCatching { loader.execute(request) }.getOrNull()
            (result as? SuccessResult)?.drawable?.let { (it as BitmapDrawable).bitmap }
        } else null

        // Color derivado da bitmap, se disponível
        srcBmp?.let { bmp ->
            if (drawBackground && bg == null) {
                // Only used when a backdrop is requested and no colour was given. The random
                // colour is what dominantColorFrom gets as its fallback.
                bg = ColorUtils.dominantColorFrom(bmp, ColorUtils.getRandomColor())
            }
        }

        val out = Bitmap.createBitmap(sizePx, sizePx, bitmapConfig)
        val canvas = Canvas(out)

        if (drawBackground) {
            val p = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = bgColor() }
            canvas.drawRect(0f, 0f, sizePx.toFloat(), sizePx.toFloat(), p)
        }

        val centerF = sizePx / 2f
        // The stroke is centred on the circle's edge, so only half its width is subtracted. For
        // example, 48dp at density 3 gives 144px; padding 4dp (12px) and stroke 2dp (6px) give 72
        // - 12 - 3 = 57.
        val drawRadiusF = centerF - paddingPx - strokePx / 2f
        // Se o padding/borda consumir todo o raio, usa quase o raio inteiro
        val drawRadius = if (drawRadiusF <= 0f) centerF - 1f else drawRadiusF

        // 2) Desenha a imagem de forma circular ou fallback
        if (srcBmp != null) {
            val shader = BitmapShader(srcBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val m = Matrix()
            val d = drawRadius * 2f
            // Center-crop: the larger factor makes the image cover the whole circle. For example,
            // with d = 114 and a 144x96 image, s = max(0.79, 1.1875) = 1.1875, giving 171x114, dx
            // = -13.5 and dy = 15, so the image fills rows 15..129, exactly the circle's span.
            val s = max(d / srcBmp.width, d / srcBmp.height)
            val dx = (sizePx - srcBmp.width * s) * 0.5f
            val dy = (sizePx - srcBmp.height * s) * 0.5f
            // Scale comes first and the translation is post-applied, so dx and dy are in output
            // pixels, not source pixels.
            m.setScale(s, s)
            m.postTranslate(dx, dy)
            shader.setLocalMatrix(m)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.shader = shader
                isFilterBitmap = true
                isDither = true
            }
            canvas.drawCircle(centerF, centerF, drawRadius, paint)
        } else {
            // Fallback color + iniciais
            if (fallbackInitials.isNullOrBlank()) {
                // A corner radius of half the size makes the square a circle. This early return
                // applies no padding and no stroke.
                return createColorDrawable(context, bgColor(), sizeInDp, sizeInDp / 2f)
            }

            val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = bgColor() }
            canvas.drawCircle(centerF, centerF, drawRadius, circlePaint)

            val initials = fallbackInitials.trim()
                .split("\\s+".toRegex())
                .take(2)
                .mapNotNull { it.firstOrNull()?.uppercaseChar() }
                .joinToString("")

            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = initialsTextColor ?: ColorUtils.getContrastingTextColor(bgColor())
                textSize = initialsTextSizeSp * scaledDensity
                textAlign = Paint.Align.CENTER
                typeface = Typeface.DEFAULT_BOLD
            }

            val y = centerF - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(initials, centerF, y, textPaint)
        }

        // 3) Determina a borda, se houver
        if (strokePx > 0f) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = strokePx
                this.color = strokeColor
            }
            // The border is drawn last so it overlaps the image or circle edge.
            canvas.drawCircle(centerF, centerF, drawRadius, borderPaint)
        }

        return BitmapDrawable(context.resources, out)
    }

    /**
     * Extrai um thumbnail de um vídeo remoto.
     *
     * - Baixa/decodifica o frame usando [MediaMetadataRetriever].
     * - Salva em `cacheDir/thumbnails`.
     *
     * @receiver Contexto Android.
     * @param videoUrl URL ou caminho do vídeo.
     * @param frameTimeSecond Segundo do frame (default = 1s).
     * @return URI local do thumbnail ou null se falhar.
     */
    suspend fun Context.getVideoThumbnail(
        videoUrl: String,
        frameTimeSecond: Long = 1
    ): Uri? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        return@withContext try {
            retriever.setDataSource(videoUrl, emptyMap())
            val bitmap = retriever.getFrameAtTime(
                frameTimeSecond * 1_000_000L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            ) ?: retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?: return@withContext null

            val thumbDir = File(this@getVideoThumbnail.cacheDir, "thumbnails").apply { mkdirs() }
            val thumbFile = File(thumbDir, "thumb_${System.currentTimeMillis()}.jpg")

            FileOutputStream(thumbFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            // The bitmap is recycled only after compress has written it to the file. Only the file
            // URI is returned.
            bitmap.recycle()

            Uri.fromFile(thumbFile)
        } catch (_: Exception) {
            // Any failure, including an unreachable source, gives null instead of throwing.
            null
        } finally {
            // The release runs on every path, including the early null return. Errors from it are
            // ignored so the result is kept.
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }
}
