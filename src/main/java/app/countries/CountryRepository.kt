/*
 * Keeps a per-locale country list as JSON under filesDir/country/<locale>/country.json, filled
 * from bundled assets or a download. loadCountries reads that file if it exists, otherwise copies
 * the matching asset into place first and then parses it. When a locale has no asset, it steps to
 * a broader locale through toFallbackLocale, and finally to "en" if fallback is set.
 * updateCountryCache downloads data for a locale and writes it only when no valid local copy
 * exists or the download has a higher version. Every parsed result is sorted by name, and one
 * lazily built Gson and OkHttpClient serve all calls off the main thread.
 */
package app.countries

import android.content.Context
import api.config.ServerConfig
import androidx.annotation.WorkerThread
import app.region.model.Country
import app.region.model.CountryDataEntity
import app.region.model.Province
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit

class CountryRepository {

    companion object {

        /**
         * Built on first access through the `gson` getter; Kotlin's default lazy mode synchronizes
         * that first build across threads.
         */
        private val gsonLazy = lazy(GsonProvider)

        private val httpClientLazy = lazy(HttpClientProvider)

        /**
         * The %s is filled with a locale tag such as "pt-BR".
         */
        private const val COUNTRY_URL_FORMAT = "https://s3.amazonaws.com/data.example/shopping/country/%s/country.json"

        private const val COUNTRY_FILE_NAME = "country.json"

        private const val DEFAULT_LANGUAGE = "en"

        private val gson: Gson
            get() = gsonLazy.value

        private val httpClient: OkHttpClient
            get() = httpClientLazy.value

        @Suppress("unused")
        @WorkerThread
        fun updateCountryCache(context: Context, language: String? = null) {
            // A null or empty language falls back to the device tag, for example "fr-CA".
            val nationLanguage = if (!language.isNullOrEmpty()) language else getSystemLocaleTag()
            val countryData = downloadCountryData(nationLanguage)
            if (countryData == null) {
                // Example: "fr-CA" fails and retries as "fr"; "fr" then maps to null and stops.
                // "zh-CN" maps to itself, and the equality check ends the recursion there.
                val fallbackLanguage = nationLanguage.toFallbackLocale()
                if (fallbackLanguage.isNullOrEmpty() || fallbackLanguage == nationLanguage) return
                updateCountryCache(context, fallbackLanguage)
            } else {
                if (!countryData.isValid()) return
                // Within each recursive call, data is stored under the locale that was actually
                // downloaded.
                val countryCacheDirect = getCountryDirectory(context, nationLanguage)
                val localCountryFile = File(countryCacheDirect, COUNTRY_FILE_NAME)
                val localCountryData = localCountryFile.readCountryFile()
                // A missing, unreadable or invalid local copy is replaced without comparing
                // versions.
                if (!localCountryFile.exists() || localCountryData == null || !localCountryData.isValid()) {
                    localCountryFile.writeStringToFile(countryData.serializeCountry())
                } else if (countryData.version!! > localCountryData.version!!) {
                    // Only overwrite the cached file with newer data
                    localCountryFile.writeStringToFile(countryData.serializeCountry())
                }
            }
        }

        @WorkerThread
        fun getCountries(context: Context): MutableList<Country>? {
            // Passes fallback as false, so this call never ends with an "en" retry.
            return loadCountries(context, getSystemLocaleTag())
        }

        @WorkerThread
        fun loadCountries(
            context: Context,
            language: String? = null,
            fallback: Boolean = false,
        ): MutableList<Country>? {
            val nationLanguage = if (!language.isNullOrEmpty()) language else getSystemLocaleTag()
            val countryCacheDirect = getCountryDirectory(context, nationLanguage)
            val localCountryFile = File(countryCacheDirect, COUNTRY_FILE_NAME)
            val countryData: CountryDataEntity?
            if (localCountryFile.exists()) {
                countryData = localCountryFile.readCountryFile()
            } else {
                val assetsData = openCountryAsset(context, nationLanguage)
                when {
                    assetsData != null -> {
                        // Copies the asset into the cache so that later loads and
                        // updateCountryCache find it; copyStreamToFile also closes the stream.
                        localCountryFile.copyStreamToFile(assetsData)
                    }
                    else -> {
                        val fallbackLanguage = nationLanguage.toFallbackLocale()
                        when {
                            // No broader locale, for example plain "fr": only with fallback set,
                            // and only when not already "en", does it retry "en" with fallback off
                            // so the chain ends.
                            fallbackLanguage.isNullOrEmpty() -> {
                                return if (nationLanguage != DEFAULT_LANGUAGE && fallback) {
                                    loadCountries(context, DEFAULT_LANGUAGE, false)
                                } else {
                                    null
                                }
                            }
                            // Reached for "zh-CN", which toFallbackLocale maps to itself.
                            nationLanguage == fallbackLanguage -> {
                                return if (fallback) {
                                    loadCountries(context, DEFAULT_LANGUAGE, false)
                                } else {
                                    null
                                }
                            }
                            else -> {
                                // The fallback flag is not passed on and defaults to false. So
                                // "pt-BR" tries "pt", and if "pt" has no asset the result is null
                                // rather than "en".
                                return loadCountries(context, fallbackLanguage)
                            }
                        }
                    }
                }
                // If the copy failed before creating the file, this read returns null.
                countryData = localCountryFile.readCountryFile()
            }
            return countryData?.countryList
        }

        fun getSystemLanguage(): String {
            return try {
                // Returns only the language code, for example "de", or "en" when the code is
                // empty.
                Locale.getDefault().language.ifEmpty { DEFAULT_LANGUAGE }
            } catch (e: Exception) {
                e.printStackTrace()
                DEFAULT_LANGUAGE
            }
        }

        fun getSystemLocaleTag(): String {
            return try {
                with(Locale.getDefault()) {
                    // Needs both parts: a locale with a language but no country, such as plain
                    // "de", yields "en-US".
                    if (language.isNotEmpty() && country.isNotEmpty()) "$language-$country" else "en-US"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "en-US"
            }
        }

        /**
         * Returns a plain path string, which callers join with COUNTRY_FILE_NAME via File.
         */
        private fun getCountryDirectory(context: Context, language: String) = "${context.filesDir.absolutePath}/country/$language"

        // Broader locale to try when no data exists for this one
        private fun String.toFallbackLocale(): String? {
            // Examples: "zh-HK" gives "zh-TW", "zh-SG" or "zh" gives "zh-CN", "pt-BR" gives "pt",
            // and "fr" gives null.
            return when {
                "zh-HK" == this || "zh-MO" == this -> "zh-TW"
                startsWith("zh") -> "zh-CN"
                // Keeps only the text before the first dash, so "sr-Latn-RS" gives "sr".
                contains("-") -> split("-")[0]
                else -> null
            }
        }

        @WorkerThread
        private fun downloadCountryData(language: String): CountryDataEntity? {
            return try {
                val url = ServerConfig.local(String.format(COUNTRY_URL_FORMAT, language))
                val request = Request.Builder().get().url(url).build()
                // A blocking call, so it runs on a worker thread; the 30-second connect and read
                // timeouts come from HttpClientProvider.
                val response = httpClient.newCall(request).execute()
                // A non-success status returns null, which makes updateCountryCache try a broader
                // locale.
                if (!response.isSuccessful) {
                    return null
                }
                val jsonData = response.body?.string()
                if (jsonData.isNullOrEmpty()) {
                    return null
                }
                // Data that parses but fails isValid also becomes null; valid data is sorted
                // before it is returned.
                gson.fromJson(jsonData, CountryDataEntity::class.java)
                    ?.takeIf { it.isValid() }
                    ?.also { it.sortSubdivisions() }
            } catch (e: Exception) {
                // Network, I/O and JSON errors all end here and are reported as a missing
                // download.
                e.printStackTrace()
                null
            }
        }

        @WorkerThread
        private fun File.readCountryFile(): CountryDataEntity? {
            if (!exists()) return null

            var data: CountryDataEntity? = null
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(this)
                // The buffer is sized to the file length and filled with a single read call.
                val bytes = ByteArray(length().toInt())
                fis.read(bytes)
                val json = String(bytes)
                // A parse error skips the sort and leaves data null.
                data = gson.fromJson(json, CountryDataEntity::class.java)
                data?.sortSubdivisions()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fis?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return data
        }

        /**
         * First sorts each country's provinces by name, then sorts the country list by name; lists
         * with zero or one entry are left alone.
         */
        private fun CountryDataEntity.sortSubdivisions() {
            countryList?.forEach { country ->
                country.provinces?.let { cities ->
                    if (cities.size > 1) {
                        // Despite its name, CityNameComparator compares Province names.
                        cities.sortWith(CityNameComparator())
                    }
                }
            }
            countryList?.let { countries ->
                if (countries.size > 1) {
                    // Despite its name, ProvinceNameComparator compares Country names.
                    countries.sortWith(ProvinceNameComparator())
                }
            }
        }

        @WorkerThread
        private fun File.writeStringToFile(jsonStr: String?): Boolean {
            // Null or empty JSON returns false without touching the file, so the old cache stays.
            if (jsonStr.isNullOrEmpty()) return false
            var success = false
            var fos: FileOutputStream? = null
            try {
                // Creates country/<locale> if it is missing.
                parentFile?.mkdirs()
                if (exists()) {
                    delete()
                }
                fos = FileOutputStream(this)
                // Kotlin's toByteArray encodes as UTF-8 by default.
                fos.write(jsonStr.toByteArray())
                fos.flush()
                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return success
        }

        @WorkerThread
        private fun File.copyStreamToFile(stream: InputStream?): Boolean {
            // A null stream returns false without creating or deleting anything.
            if (stream == null) return false
            var success = false
            var fos: FileOutputStream? = null
            try {
                parentFile?.mkdirs()
                if (exists()) {
                    delete()
                }
                fos = FileOutputStream(this)
                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                val buf = ByteArray(2048)
                var len = stream.read(buf)
                while (len != -1) {
                    fos.write(buf, 0, len)
                    len = stream.read(buf)
                }
                fos.flush()
                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The input stream is closed here whether the copy succeeded or failed, so
                    // callers must not reuse it.
                    stream.close()
                    fos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return success
        }

        private fun openCountryAsset(context: Context, language: String): InputStream? {
            try {
                // A missing asset throws, and the null returned below is what triggers the locale
                // fallback in loadCountries.
                return context.assets.open(File("country/$language", COUNTRY_FILE_NAME).path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        private fun CountryDataEntity.serializeCountry(): String? {
            // Invalid data yields null, which writeStringToFile treats as nothing to write.
            if (!isValid()) return null
            return try {
                gson.toJson(this)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private class CityNameComparator : Comparator<Province?> {

        override fun compare(p1: Province?, p2: Province?): Int {
            // compareValues orders a null name before any non-null name.
            return compareValues(p1?.name, p2?.name)
        }
    }

    private class ProvinceNameComparator : Comparator<Country?> {

        override fun compare(c1: Country?, c2: Country?): Int {
            return compareValues(c1?.name, c2?.name)
        }
    }

    /**
     * Serves as the initializer for gsonLazy; it builds a Gson with default settings.
     */
    private object GsonProvider : () -> Gson {

        override fun invoke(): Gson {
            return GsonBuilder().create()
        }
    }

    private object HttpClientProvider : () -> OkHttpClient {

        override fun invoke(): OkHttpClient {
            // Sets 30-second read and connect timeouts; all other settings stay at OkHttp
            // defaults.
            return OkHttpClient.Builder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .build()
        }
    }
}
