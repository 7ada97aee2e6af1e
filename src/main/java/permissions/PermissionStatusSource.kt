package permissions

// Source of the current permission state.
interface PermissionStatusSource {

    /**
     * RecordAudioPermissionState backs this with statusState.value.
     */
    val status: TrackerSerialize

}
