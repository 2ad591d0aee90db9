/*
 * Holds one user profile as public fields with plain getters and setters, and also holds a group
 * of operator fields that have getters only. Nothing here validates, derives or links values: each
 * accessor copies one field in or out. Strings start null except notes, remarks and comments,
 * which start empty; flags start false and counters zero. Unlike the other models, no field
 * carries @Expose.
 */
package app.model;

public class Profile extends BaseModel {
    /**
     * Every field is public, so any code can assign it directly; the setters add no checks beyond
     * a plain assignment.
     */
    public String bankName;
    public String username;
    public String webSite;

    /**
     * fullName and the name parts below it are separate fields: setting firstName or surname does
     * not rebuild fullName, and setFullName does not split it into parts.
     */
    public String fullName;
    public String email;
    /**
     * Phone numbers and pincode are strings, which keeps leading zeros and symbols such as a plus
     * sign that a numeric type would drop.
     */
    public String mobile;
    /**
     * address is a single text value; street, houseNo, landmark, village and the other address
     * parts declared further down are set on their own and never merged into it.
     */
    public String address;
    public String state;
    public String district;
    public String pincode;
    public String title;
    public String firstName;
    public String middleName;
    public String lastName;
    public String surname;
    public String gender;
    public String emergencyContact;
    public String referralCode;
    /**
     * The three timestamps are plain text with no pattern or parsing here, unlike the
     * SimpleDateFormat that the Complaint and Transaction models carry.
     */
    public String registeredAt;
    public String updatedAt;
    public String createdAt;
    /**
     * pan and idNumber are stored exactly as given, with no format check or masking in this class.
     */
    public String pan;
    public String bloodGroup;
    public String idNumber;
    public String fatherName;
    public String motherName;
    public String spouseName;
    public String occupation;
    public String photoUrl;

    /**
     * nominee and nomineeRelation are separate strings; setting one leaves the other as it was.
     */
    public String nominee;
    public String religion;

    /**
     * These flags are independent booleans starting false; nothing here stops a profile from being
     * both enabled and blocked, or both deleted and active.
     */
    public boolean enabled;
    public boolean blocked;
    public boolean active;
    public boolean online;
    public boolean verified;
    public boolean premium;
    public boolean deleted;

    /**
     * The counters accept any int through their setters, negatives included, and age is never
     * computed from dob.
     */
    public int loginCount = 0;
    public int attempts = 0;
    public int age = 0;
    public int score = 0;
    /**
     * Starting these three at empty text means their getters return non-null until a caller sets
     * null.
     */
    public String notes = "";
    public String remarks = "";
    public String comments = "";

    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * dob is free text; neither age nor minor changes when it is set.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setOccupationCode(String occupationCode) {
        this.occupationCode = occupationCode;
    }

    public String getUsername() {
        return username;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getNotes() {
        return notes;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getScore() {
        return score;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    public int getAge() {
        return age;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReligion() {
        return religion;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getAttempts() {
        return attempts;
    }

    /**
     * setCountry leaves nationality unchanged; the two are separate fields.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getComments() {
        return comments;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNationality() {
        return nationality;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getLastName() {
        return lastName;
    }

    public void setKycDone(boolean kycDone) {
        this.kycDone = kycDone;
    }

    public String getQualification() {
        return qualification;
    }

    public void setNominee(String nominee) {
        this.nominee = nominee;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * alternateMobile, mobile and emergencyContact are three separate strings; none falls back to
     * another when it is null.
     */
    public String getAlternateMobile() {
        return alternateMobile;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public String getOccupationCode() {
        return occupationCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public String getFullName() {
        return fullName;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getCaste() {
        return caste;
    }

    public String getPincode() {
        return pincode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns signature exactly as stored, with no decoding or conversion in this class.
     */
    public String getSignature() {
        return signature;
    }

    public String getTitle() {
        return title;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * ifsc and bankName are stored side by side but never checked against each other.
     */
    public String getIfsc() {
        return ifsc;
    }

    /**
     * Returns the stored minor flag as last set; it is not worked out from age or dob, so the
     * three can disagree.
     */
    public boolean isMinor() {
        return minor;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getDob() {
        return dob;
    }

    /**
     * married and maritalStatus are stored apart and are not kept in step.
     */
    public boolean isMarried() {
        return married;
    }

    public void setRegisteredAt(String registeredAt) {
        this.registeredAt = registeredAt;
    }

    public String getVillage() {
        return village;
    }

    /**
     * locked is separate from blocked and from attempts; no attempts value sets it.
     */
    public boolean isLocked() {
        return locked;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getTehsil() {
        return tehsil;
    }

    public boolean isOnline() {
        return online;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public boolean isActive() {
        return active;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTaluka() {
        return taluka;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getBankName() {
        return bankName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    /**
     * kycDone and verified are separate flags, each changed only by its own setter.
     */
    public boolean isKycDone() {
        return kycDone;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Sets the counter outright; with no increment method, a caller counting a failed attempt
     * reads the value, adds one and sets the result, for example 2 becomes 3.
     */
    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Reports only the stored flag; the profile object and its other fields stay as they are
     * whatever the flag says.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public String getDistrict() {
        return district;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getIdNumber() {
        return idNumber;
    }

    /**
     * Setting a spouse name does not change married or maritalStatus.
     */
    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGender() {
        return gender;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setMinor(boolean minor) {
        this.minor = minor;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getPan() {
        return pan;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getNominee() {
        return nominee;
    }

    public void setMarried(boolean married) {
        this.married = married;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getSurname() {
        return surname;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getState() {
        return state;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setAlternateMobile(String alternateMobile) {
        this.alternateMobile = alternateMobile;
    }

    public String getStreet() {
        return street;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    /**
     * These fields are declared after the methods that use them, which Java allows; having no
     * initializers, they hold their defaults from construction, so where they are declared has no
     * effect.
     */
    public String country;
    public String birthPlace;
    public String nomineeRelation;
    public String nationality;
    public String ifsc;
    public String caste;
    public String signature;
    public String qualification;
    public String maritalStatus;
    public String occupationCode;
    public String tehsil;
    public String village;
    public String street;
    public String landmark;
    public String houseNo;
    public String postOffice;
    public String taluka;
    public String dob;
    public String city;
    public String alternateMobile;
    public boolean married;
    public boolean kycDone;
    public boolean minor;
    public boolean locked;

    // The operator members, for profiles loaded from the operators list
    public String operatorCode;
    /**
     * The operator fields have getters but no setters, so they are written by assigning the public
     * fields.
     */
    public String operatorName;
    public String serviceType;
    public String activeStatus;
    public String iconUrl;

    public String getOperatorCode() {
        return operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getServiceType() {
        return serviceType;
    }

    /**
     * activeStatus is text and unrelated to the boolean active; isActive never reads it.
     */
    public String getActiveStatus() {
        return activeStatus;
    }

    /**
     * iconUrl is a different field from photoUrl; each getter returns only its own.
     */
    public String getIconUrl() {
        return iconUrl;
    }
}
