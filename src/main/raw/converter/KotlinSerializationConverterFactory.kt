/*
 * Plugs a BodySerializer into Retrofit's converter lookup: for each request or response type, it
 * asks the serializer for a type-specific serializer and wraps it with the same serializer in a
 * converter.
 */
package converter

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit.Converter
import retrofit.Factory
import retrofit.Retrofit
import support.RequestBodyConverter
import support.ResponseBodyConverter

public class KotlinSerializationConverterFactory(
  val mediaType: MediaType,
  val json: BodySerializer,
) : Factory() {
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<ResponseBody, *>? {
    val serializer = json.serializer(type)
    return ResponseBodyConverter(serializer, json)
  }

  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<*, RequestBody>? {
    // Only request bodies carry mediaType; response conversion takes none.
    val serializer = json.serializer(type)
    return RequestBodyConverter(mediaType, serializer, json)
  }
}
