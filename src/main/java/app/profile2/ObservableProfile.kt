/*
 * Holds profile fields for data binding: each bindable setter stores the value and then notifies
 * its binding id, so bound views refresh. updateFrom copies a database Profile into every field
 * and goes through the setters, so it fires one change notification per bindable property, seven
 * in all; id is plain and notifies nothing.
 */
package app.profile2

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.database.entity.Profile

// The numbers passed to notifyPropertyChanged are the generated binding ids of the properties.
class ObservableProfile: BaseObservable() {
    var id: Long = 0

    var department: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }

    var position: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(62)
        }

    var email: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    @SerializedName("full_name")
    var fullName: String? = null
        @Bindable get
        /**
         * The setter is private, so outside code changes fullName only through updateFrom; if Gson
         * parses this class, it writes the field directly and no notification fires.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(17)
        }

    @SerializedName("profile_image_url")
    var profileImageUrl: String? = null
        @Bindable get
        /**
         * Same rule as fullName: only updateFrom changes it from outside.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(66)
        }

    var initials: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    var userRole: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(76)
        }

    fun updateFrom(profile: Profile) {
        this.id = profile.id
        this.department = profile.department
        this.position = profile.position
        this.email = profile.email
        this.fullName = profile.fullName
        this.profileImageUrl = profile.profileImageUrl
        this.initials = profile.initials
        this.userRole = profile.userRole
    }
}
