/*
 * Captures FileDataEntity as a Gson Type, the same type that ItemTypeToken holds.
 */
package app.converters;

import app.data.dto.FileDataEntity;
import com.google.gson.reflect.TypeToken;

public final class ItemDetailTypeToken extends TypeToken<FileDataEntity> {
}
