/*
 * Captures FileDataEntity as a Gson Type, the same type that ItemDetailTypeToken holds.
 */
package app.converters;

import app.data.dto.FileDataEntity;
import com.google.gson.reflect.TypeToken;

public final class ItemTypeToken extends TypeToken<FileDataEntity> {
}
