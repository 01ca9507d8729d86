package com.global.imac.libdata360.utils.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.global.imac.libdata360.utils.FileType
import org.json.JSONObject
import java.net.URISyntaxException

class WebViewClient360(private val context: Context, private val onActionsByCode: OnActionsByCode) : WebViewClient() {
  /**
   * Stays null until the first intercepted navigation; while it is null, sendDataToPage sends
   * nothing.
   */
  private var webview:WebView?=null
  /**
   * Holds the type parameter of the latest app360android link; an absent or non-numeric value
   * becomes null, which getTypeFile maps to FileType.ANY.
   */
  private var type:Int?=0

  /**
   * Each callback receives a fixed key string, which the host can pass to sendDataToPage as the
   * window property for the result.
   */
  interface OnActionsByCode {
    fun scanCode(key:String)
    fun uploadFile(fileType: FileType,key:String)
    fun uploadImageWithWatermaker(fileType: FileType, watermaker:String,key:String)
    fun downloadFile(url:String,key:String)
    fun findCoordinates(key:String)
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    // If the URL cannot be read, this yields an empty string, which matches no prefix and falls
    // through to the external-app check.
    val url = runCatching { request.url.toString() }.getOrElse { "" }
    webview=view
    Log.d("shouldOverrideUrlLoading", "url : <${url}>")
    if (url.startsWith("app360android://", ignoreCase = true)) {
      val uri = url.toUri()
      val code: String? = uri.getQueryParameter("value")
      this.type = runCatching { uri.getQueryParameter("type")?.toInt() }.getOrNull()
      if(code.isNullOrEmpty().not()){
         actionByCode(code!!,uri)
      }
      Log.d("shouldOverrideUrlLoading", "app360android : " + code)
      return true
    }
    if (url.startsWith("intent://", ignoreCase = true)) {
      startIntent(url,view)
      return true
    }
    Log.d("shouldOverrideUrlLoading", "abriendo pagina...")
    // Returning false lets the WebView load ordinary pages itself; only listed schemes and hosts
    // leave the app.
    if (canOpenExternal(url).not()) {
      return false
    }
    // If no activity handles the URI, openExternal returns false and the WebView loads the URL
    // itself.
    return openExternal(this.context, request.url)
  }

  private fun canOpenExternal(url: String):Boolean{
    val u = url.runCatching { url.toUri() }.getOrNull() ?: return false
    val scheme = u.scheme?.lowercase().orEmpty()
    val host = u.host?.lowercase().orEmpty()

    // Esquemas típicos
    val postScheme = scheme in setOf(
      "msteams","ms-teams","zoommtg","zoomus", "webex","ciscospark",
      "meet","googlemeet","whatsapp","tg","telegram","skype","slack",
      "tel","sms","mailto","geo","waze","google.navigation"
    )
    if (postScheme) return true

    //Hosts conocidos
    val postHostsLInk = listOf(
      "teams.microsoft.com","teams.live.com","zoom.us","meet.google.com",
      "webex.com","cisco.webex.com","slack.com","wa.me","api.whatsapp.com",
      "web.whatsapp.com","t.me","telegram.me","join.skype.com","skype.com",
      "maps.google.com","www.google.com", "waze.com","youtube.com","youtu.be"
    )
    // Matches the exact host or any subdomain: m.youtube.com matches through the ".youtube.com"
    // suffix, but notyoutube.com does not.
    if(postHostsLInk.any { h-> host == h || host.endsWith(".$h") }) return true

    return false
  }

  private fun openExternal(context: Context, uri: Uri):Boolean{
    return try {
      val intent= Intent(Intent.ACTION_VIEW, uri)
      // NEW_TASK is required because context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(intent)
      true
    } catch (e: ActivityNotFoundException){
      e.printStackTrace()
      false
    }
  }

  private fun shouldOpenExternally(url: String) =
    url.startsWith("https://teams.microsoft.com")||
            url.startsWith("https://teams.live.com") ||
            url.startsWith("msteams://")  ||
            url.startsWith("ms-teams://")

  private fun startIntent(url: String,view: WebView){
    Log.d("shouldOverrideUrlLoading", "iniciando abrir intent")
    try {
      val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
      intent.addCategory(Intent.CATEGORY_BROWSABLE)
      // With component and selector cleared, resolution goes by action, data and BROWSABLE
      // category. The intent is started only when it names a package and an activity resolves for
      // it.
      intent.component = null
      intent.selector = null
      if (intent != null && intent.`package`!=null && view.context.packageManager.resolveActivity(intent, 0)!=null) {
        view.context.startActivity(intent)
        return
      }
    } catch (e: URISyntaxException) {
      Log.e("shouldOverrideUrlLoading", "Error al parsear intent://")
      e.printStackTrace()
    } catch (e:ActivityNotFoundException){
      Log.e("shouldOverrideUrlLoading", "No se encontró actividad para intent://")
      e.printStackTrace()
    }

    // Reached when the intent had no package, did not resolve, or failed to parse or start. It
    // opens browser_fallback_url if present, otherwise the app-store details page for the intent's
    // package; errors here are only logged.
    try {
      val fallback = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url")
      if (!fallback.isNullOrEmpty()) {
        val webIntent = Intent(Intent.ACTION_VIEW, fallback.toUri())
        view.context.startActivity(webIntent)
      } else {
        val queryPackage = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).`package`
        if (!queryPackage.isNullOrEmpty()) {
          val webIntent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$queryPackage".toUri())
          view.context.startActivity(webIntent)
        }
      }
    } catch (e: Exception) {
      Log.e("shouldOverrideUrlLoading", "Error al abrir fallback URL")
      e.printStackTrace()
    }
  }

  private fun actionByCode(code:String,uri:Uri){
    // Unknown codes, including 3, are ignored.
    when(code){
      "1"-> onActionsByCode.scanCode("scanCodeAndroid3601")
      "2"-> onActionsByCode.uploadFile(FileType.IMAGE,"scanCodeAndroid3602")
      "4"-> onActionsByCode.uploadFile(FileType.ANY,"scanCodeAndroid3604")
      "5"-> {
        val watermaker= uri.getQueryParameter("watermark")
        val typeFile = getTypeFile(this.type)
        // Watermarking applies only to type 1 or 9 (IMAGE or PICTURE_CAMERA). For example, type=2
        // with a watermark still goes to uploadFile with VIDEO.
        if (watermaker.isNullOrEmpty().not() && (typeFile==FileType.PICTURE_CAMERA || typeFile==FileType.IMAGE)){
          onActionsByCode.uploadImageWithWatermaker(typeFile,watermaker!!,"scanCodeAndroid3605")
          return
        }
        onActionsByCode.uploadFile(typeFile,"scanCodeAndroid3605")
      }
      "6"-> {
        val url= uri.getQueryParameter("url")
        // A missing or empty url parameter skips the download.
        url.run { if (this.isNullOrEmpty().not()) onActionsByCode.downloadFile(this!!,"scanCodeAndroid3606") }
      }
      "7"-> onActionsByCode.findCoordinates("scanCodeAndroid3607")
    }
  }

  /**
   * Assigns data to a page global: key scanCodeAndroid3601 with data abc runs
   * window.scanCodeAndroid3601 = "abc";. Null or empty data, or no stored WebView, sends nothing,
   * and post queues the script on the WebView's UI thread.
   */
  fun sendDataToPage(data:String?,key:String){
    if (!data.isNullOrEmpty()){
      val webview = this.webview ?: return
      // data is written as an escaped JS string literal
      val pushTack = "window.${key} = ${JSONObject.quote(data)};"
      Log.d("sendDataToPage",pushTack)
      webview.post {
        webview.evaluateJavascript(pushTack) { result ->
          Log.d("sendDataToPage", "termino -> execution result: ${result}")
        }
      }

    }
  }

  fun sendMessageErrorToPage(errorMessage:String?,key:String){
    // The prefix makes the string non-empty, so even a null message is sent, as
    // "errorAndroid:null".
    sendDataToPage("errorAndroid:" + errorMessage,key)
  }



  /**
   * Numbers 0 to 10 select a FileType; null or any other number falls back to ANY.
   */
  private fun getTypeFile(type:Int?):FileType{

    val t = when(type){
      0-> FileType.ANY
      1-> FileType.IMAGE
      2-> FileType.VIDEO
      3-> FileType.AUDIO
      4-> FileType.PDF
      5-> FileType.EXCEL
      6-> FileType.WORD
      7-> FileType.POWERPOINT
      8-> FileType.TXT
      9-> FileType.PICTURE_CAMERA
      10-> FileType.RECORD_CAMERA
      null-> FileType.ANY
      else->{
        FileType.ANY
      }
   }
    return t
  }
}
