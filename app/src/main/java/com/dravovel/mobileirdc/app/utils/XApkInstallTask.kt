package com.dravovel.mobileirdc.app.utils

import android.os.AsyncTask
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.zip.ZipFile

/*
 * XAPK install logic.
 * It will be carried out asynchronously to avoid
 * interface caton and interface problems.
 */
internal class XApkInstallTask(private val xApkFile: File, private val packageName: String , private val xApkInstallCoreListener: XApkInstallCoreListener) :
  AsyncTask<String, String, String>() {
  /**
   * Only equality with SUCCESS_CODE is checked in onPostExecute; any other string means failure.
   */
  private val SUCCESS_CODE = "200"
  private val FAILURE_CODE = "77777"
  /**
   * This working folder under external storage is wiped at the start of every run.
   */
  private val extractDir = Environment.getExternalStorageDirectory().path + "/" + "XAPK_Installer"

  /*
* Copying obb files to their exact directory
*/
  private fun moveObbDirectory(source: File, desti: File) {
    // Resolves to desti/obb/packageName.
    val obbDirectory = File(desti.toString() + "/obb/" + packageName)

    //If there is another expansion directory (obb), I am trying to delete them.
    if (obbDirectory.exists()) {
      // Renaming with a timestamp suffix frees the obb path at once, before the old files are
      // deleted.
      val temp: File = File("${obbDirectory}${System.currentTimeMillis()}")
      obbDirectory.renameTo(temp)
      // copyRecursively does not overwrite by default and throws on an existing file, which the
      // caller reports as failure.
      FileUtils.delete(temp.toString())
    }

    //I try to copy the extracted Android directory to the exact directory; an archive without
    //expansion data has none.
    if (source.exists()) source.copyRecursively(desti)
  }

  /*
* Returns the text content of a %lt;@link File%gt; with the default encoding.
*
* @return the text content of this file.
* @throws IOException  if an I/O error occurs.
* @throws OutOfMemoryError  if the file is extremely big. For example file is larger than 2GB
*/
  private fun readFileAsText(path: String): String {
    return File(path).readText()
  }

  /**
   * Runs on a background thread, so the UNZIP_ING callback below reaches the listener off the main
   * thread.
   */
  override fun doInBackground(vararg params: String): String {
    //Remove the working directory
    FileUtils.delete(extractDir)

    //Start to create the working directory
    val fileDir = File(extractDir)
    if (!fileDir.exists()) {
      fileDir.mkdir()
    }
    xApkInstallCoreListener.onInstallStateChanged(XApkInstallState.UNZIP_ING)

    //First, I try to extract the XAPK file.
    var isInstalled: Boolean = unzip(xApkFile.toString(), fileDir.toString())

    //If the XAPK file has been successfully extracted, I will try to execute the additional installation operations
    if (isInstalled) {
      // An archive without an Android folder has no expansion data to move.
      isInstalled = try {

        //I am trying to copy the expansion directory (obb) to the exact directory.
        moveObbDirectory(File("$extractDir/Android"), File("${Environment.getExternalStorageDirectory().path}/Android"))
        true
      } catch (ex: Exception) {
        ex.printStackTrace()
        false
      }
    }

    //If the additional operations have been completed successfully, I'll send success code.
    return if (isInstalled) SUCCESS_CODE else FAILURE_CODE
  }

  /**
   * Runs on the main thread before doInBackground starts.
   */
  override fun onPreExecute() {
    super.onPreExecute()
    xApkInstallCoreListener.onInstallStateChanged(XApkInstallState.INSTALL_LOADING)
  }

  override fun onPostExecute(result: String) {
    super.onPostExecute(result)
    var isSuccess = false
    var thePath: String = ""

    //If the operation is successful, I try to find the extracted apk.
    if (result == SUCCESS_CODE) {
      try {
        // Only the top level of the working folder is scanned, and the first .apk found is used. A
        // null listing throws here and is caught, and no .apk found, which both leave isSuccess false.
        val scan: Array<File> = File(extractDir).listFiles()
        for (f in scan) {
          val name: String = f.getName()
          if (name.toLowerCase().endsWith(".apk")) {
            thePath = f.toString()
            break
          }
        }
        isSuccess = thePath.isNotEmpty()
      } catch (ex: Exception) { }
    }

    //If the additional operation is successful, I will continue installing the game.
    if (isSuccess) {
      xApkInstallCoreListener.onInstallStateChanged(XApkInstallState.INSTALL_SUCCESS)
      // Passing true removes only the Android folder, manifest.json and icon.png. The APK files
      // stay until the next run wipes the folder.
      installApk(thePath, true)
    } else {
      xApkInstallCoreListener.onInstallStateChanged(XApkInstallState.INSTALL_FAILED)
    }
  }

  /*
* Install freshAPK.
*/
  fun installApk(apk: String, clearExtracted: Boolean = false) {
    com.blankj.utilcode.util.AppUtils.installApp(File(apk))

    //Clean up the used directories and files
    if (clearExtracted) {
      FileUtils.delete("$extractDir/Android")
      FileUtils.delete("$extractDir/manifest.json")
      FileUtils.delete("$extractDir/icon.png")
    }
  }

  /*
* Function for unzip zip files.
*/
  fun unzip(zipFile: String, targetPath: String): Boolean {
    // An empty path fails before the target folder is touched.
    if (zipFile.isEmpty()) return false
    try {
      File(targetPath).mkdir()
      println("$targetPath created")
      val targetDir = File(targetPath).canonicalPath
      val zip = ZipFile(File(zipFile))
      for (entry in zip.entries()) {
        val f: File = File(targetPath, entry.name)
        //Skip entries that would be extracted outside the target directory.
        if (!f.canonicalPath.startsWith(targetDir + File.separator)) continue
        val parent: File = f.parentFile
        parent.mkdirs()
        if (!entry.isDirectory) {
          //Copying Android files on a raw basis.
          val inputStream: InputStream = BufferedInputStream(zip.getInputStream(entry))
          // Writes go through a 1024-byte buffer.
          val fileOutputStream: OutputStream = BufferedOutputStream(FileOutputStream(f), 1024)
          inputStream.copyTo(fileOutputStream)
          fileOutputStream.flush()
          fileOutputStream.close()
          inputStream.close()
        }
      }
    } catch (e: Exception) {
      // Any failure while reading or writing makes the whole unzip report false.
      return false
    }
    return true
  }
}
