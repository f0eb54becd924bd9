// Stands in for the learning portal server (the app's backend at AppUtils.Url), for runs and tests on this machine.
// Endpoint logic and in-memory state: users, sessions, OTPs, purchases, chat, uploaded photos.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Portal {

    private static final String SESSION_ENDED = "Your session has ended. Please log in again.";
    private static final String RESET_EXPIRED = "Your reset request has expired. Please start again.";
    private static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}");
    private static final Pattern BANNER = Pattern.compile("images/banner-(\\w+)-(\\d+)\\.png");
    private static final Pattern NOTE = Pattern.compile("notes/(\\w+)\\.pdf");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class User {
        String name, email, mobile, password, state, city, image;
        String session, device;   // current auth_token and the mobile_check of the device that holds it
        final Map<String, String> courses = new LinkedHashMap<>();  // bought sub-course id -> valid_to
        final Set<String> batches = new LinkedHashSet<>();          // bought live batch ids
    }

    private static final class Reset {
        final String mobile;
        boolean verified;

        Reset(String mobile) {
            this.mobile = mobile;
        }
    }

    private final Seed seed;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();      // by mobile
    private final Map<String, String> sessions = new HashMap<>();       // auth_token -> mobile
    private final Map<String, Reset> resets = new HashMap<>();          // reset auth_token -> reset
    private final Map<String, String> otps = new HashMap<>();           // mobile -> latest OTP
    private final Set<String> verified = new HashSet<>();               // mobiles that passed regotpverifiy
    private final Map<String, List<JsonObject>> chats = new HashMap<>(); // live_class_video_id -> messages
    private final Map<String, Media> uploads = new HashMap<>();
    private final Map<String, Media> built = new HashMap<>();
    private int messageCount;

    Portal(Seed seed, String base) {
        this.seed = seed;
        this.base = base;
    }

    synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** Answers one form endpoint; null when the name is not an endpoint. */
    synchronized JsonElement call(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "SendOtp": return sendOtp(v(f, "mobile"));
            case "regotpverifiy": return verifyNumber(v(f, "mobile"), v(f, "otp"));
            case "user_reg": return register(f);
            case "usercheck": return userCheck(v(f, "mobile_nu"));
            case "user_login": return login(f, false);
            case "user_loginNew": return login(f, true);
            case "status_check": return statusCheck(v(f, "mob_id"), v(f, "auth_token"));
            case "logout": return logout(v(f, "auth_token"));
            case "forgotPassword": return forgotPassword(v(f, "email_mobile"));
            case "otpVerfiy": return verifyReset(v(f, "auth_token"), v(f, "otp"));
            case "resendOtp": return resendOtp(v(f, "auth_token"));
            case "NewPassword": return newPassword(v(f, "auth_token"), v(f, "new_password"));
            case "changePassword": return changePassword(f);
            case "profile": return profile(v(f, "auth_token"));
            case "updateprofile": return updateProfile(f);
            case "courseType": return courseTypes();
            case "bannerlist": return banners(v(f, "course_type"));
            case "courselist": return courses(v(f, "id"));
            case "subCourselist": return subCourses(v(f, "subject_id"));
            case "subCourselistName": return subjects(v(f, "subject_id"), false, null);
            case "purchasedCourse": return subjects(v(f, "id"), true, user(f));
            case "subCourselistTeacher": return teachers(v(f, "subjectname_id"));
            case "subCourselistVideo": return topics(f, true);
            case "subCourselistNotes": return topics(f, false);
            case "viewAllVideo": return topicVideos(f);
            case "Search": return search(v(f, "search"));
            case "notificationlist": return user(f) == null ? list(new ArrayList<>(), SESSION_ENDED) : notifications();
            case "live_classlist": return liveClasses(user(f));
            case "live_classVideos": return batchVideos(v(f, "live_classid"));
            case "live_classNotes": return batchNotes(v(f, "live_classid"), false, null);
            case "My_classVideos": return myBatchVideos(v(f, "live_class_id"), user(f));
            case "My_classNotes": return batchNotes(v(f, "live_class_id"), true, user(f));
            case "Userlive_classlist": return myBatches(v(f, "auth_token"));
            case "purchasedbatch": return myCourses(v(f, "auth_token"));
            case "GetOrderId": return orderId(v(f, "receipt"), v(f, "amount"));
            case "InsertPaymnetDetails": return recordPayment(f);
            case "InsertMessage": return insertMessage(f);
            case "InsertMessageList": return messages(v(f, "auth_token"), v(f, "live_class_video_id"));
            default: return null;
        }
    }

    // ---- account ----

    private JsonObject sendOtp(String mobile) {
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("Enter a valid 10-digit mobile number");
        }
        sms(mobile);
        return ok("OTP sent to " + mobile);
    }

    /** Sends the number's pending code, or a new one; a code stays the same until it is used. */
    private void sms(String mobile) {
        String code = otps.computeIfAbsent(mobile, m -> String.format("%06d", random.nextInt(1_000_000)));
        System.out.println("SMS gateway: to " + mobile + ": " + code + " is your OTP");
    }

    private JsonObject verifyNumber(String mobile, String otp) {
        if (otp.isEmpty() || !otp.equals(otps.get(mobile))) {
            return fail("Wrong OTP");
        }
        otps.remove(mobile);
        verified.add(mobile);
        return ok("OTP verified");
    }

    private JsonObject register(Map<String, String> f) {
        String mobile = v(f, "mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("Enter a valid 10-digit mobile number");
        }
        if (users.containsKey(mobile)) {
            return fail("This mobile number is already registered");
        }
        if (!verified.contains(mobile)) {
            return fail("Verify this mobile number by OTP first");
        }
        if (v(f, "name").isEmpty() || !v(f, "email").contains("@") || v(f, "password").isEmpty()) {
            return fail("Enter your name, a valid email and a password");
        }
        User u = new User();
        u.mobile = mobile;
        u.name = v(f, "name");
        u.email = v(f, "email");
        u.password = v(f, "password");
        u.state = v(f, "state");
        u.city = v(f, "city");
        users.put(mobile, u);
        verified.remove(mobile);
        return ok("Registration successful");
    }

    private JsonObject userCheck(String mobile) {
        if (!MOBILE.matcher(mobile).matches()) {
            return fail("Enter a valid 10-digit mobile number");
        }
        return users.containsKey(mobile) ? ok("Registered user") : fail("New number, verify it by OTP");
    }

    // user_login answers 401 while another device holds the session; user_loginNew moves the session here.
    private JsonObject login(Map<String, String> f, boolean takeOver) {
        String mobile = v(f, "mobile");
        String password = v(f, "password");
        String device = v(f, "mobile_check");
        if (mobile.isEmpty() || password.isEmpty()) {
            return loginFail(403, "Enter your mobile number and password");
        }
        User u = users.get(mobile);
        if (u == null) {
            return loginFail(404, "This mobile number is not registered");
        }
        if (!u.password.equals(password)) {
            return loginFail(404, "Wrong password");
        }
        if (!takeOver && u.session != null && !u.device.equals(device)) {
            return loginFail(401, "You are logged in on another device. Log in on this device instead?");
        }
        if (u.session != null) {
            sessions.remove(u.session);
        }
        u.session = token();
        u.device = device;
        sessions.put(u.session, mobile);
        JsonObject out = account(u, "Login successful");
        out.addProperty("status_code", 200);
        out.addProperty("auth_token", u.session);
        return out;
    }

    private static JsonObject loginFail(int code, String message) {
        JsonObject out = fail(message);
        out.addProperty("status_code", code);
        return out;
    }

    private JsonObject statusCheck(String device, String token) {
        User u = session(token);
        return u != null && u.device.equals(device) ? ok("Session active") : fail(SESSION_ENDED);
    }

    private JsonObject logout(String token) {
        if (token.isEmpty()) {
            return fail("auth_token is required");
        }
        User u = session(token);
        if (u != null) {
            sessions.remove(token);
            u.session = null;
            u.device = null;
        }
        return ok("Logged out");
    }

    private JsonObject forgotPassword(String emailOrMobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(emailOrMobile) || u.email.equalsIgnoreCase(emailOrMobile)) {
                String token = token();
                resets.put(token, new Reset(u.mobile));
                sms(u.mobile);
                JsonObject out = ok("OTP sent to " + u.mobile);
                out.addProperty("auth_token", token);
                return out;
            }
        }
        return fail("No account with this mobile number or email");
    }

    private JsonObject verifyReset(String token, String otp) {
        Reset r = resets.get(token);
        if (r == null) {
            return fail(RESET_EXPIRED);
        }
        if (otp.isEmpty() || !otp.equals(otps.get(r.mobile))) {
            return fail("Wrong OTP");
        }
        otps.remove(r.mobile);
        r.verified = true;
        return ok("OTP verified");
    }

    private JsonObject resendOtp(String token) {
        Reset r = resets.get(token);
        if (r == null) {
            return fail(RESET_EXPIRED);
        }
        sms(r.mobile);
        return ok("OTP sent again to " + r.mobile);
    }

    private JsonObject newPassword(String token, String password) {
        Reset r = resets.get(token);
        if (r == null || !r.verified) {
            return fail("Verify the OTP first");
        }
        if (password.isEmpty()) {
            return fail("Enter a new password");
        }
        users.get(r.mobile).password = password;
        resets.remove(token);
        return ok("Password changed. Please log in.");
    }

    private JsonObject changePassword(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        if (!u.password.equals(v(f, "old_pass"))) {
            return fail("Old password is wrong");
        }
        if (v(f, "new_pass").isEmpty()) {
            return fail("Enter a new password");
        }
        u.password = v(f, "new_pass");
        return ok("Password changed");
    }

    private JsonObject profile(String token) {
        User u = session(token);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        JsonObject out = account(u, "Profile");
        out.addProperty("state", u.state);
        out.addProperty("city", u.city);
        return out;
    }

    private JsonObject updateProfile(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        if (!v(f, "email").contains("@")) {
            return fail("Enter a valid email");
        }
        u.email = v(f, "email");
        u.state = v(f, "state");
        u.city = v(f, "city");
        return ok("Profile updated");
    }

    /** Imageuploadserver/: stores the photo and makes it the user's image. */
    synchronized JsonObject upload(String token, byte[] photo, String contentType) {
        User u = session(token);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        if (photo == null || photo.length == 0) {
            return fail("Choose a photo to upload");
        }
        String type = contentType != null && contentType.startsWith("image/") ? contentType : "image/jpeg";
        String name = token().substring(0, 12) + "." + (type.contains("png") ? "png" : "jpg");
        uploads.put(name, new Media(type, photo));
        u.image = base + "uploads/" + name;
        JsonObject out = ok("Photo updated");
        out.addProperty("image", u.image);
        return out;
    }

    // ---- catalogue ----

    private JsonArray courseTypes() {
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Type t : seed.types) {
            rows.add(obj("id", t.id, "name", t.name));
        }
        return list(rows, "No course types");
    }

    private JsonArray banners(String courseType) {
        Seed.Type t = seed.typeById.get(courseType);
        if (t == null) {
            return list(new ArrayList<>(), "No banners for this category");
        }
        JsonArray banner = new JsonArray();
        for (int i = 0; i < t.banners.size(); i++) {
            banner.add(obj("banner_url", base + "images/banner-" + t.id + "-" + i + ".png"));
        }
        JsonArray video = new JsonArray();
        for (String id : t.recommended) {
            Seed.Video v = seed.videos.get(id);
            video.add(obj("id", v.id, "title", v.title, "url", v.youtube));
        }
        JsonObject row = new JsonObject();
        row.add("banner", banner);
        row.add("video", video);
        return list(List.of(row), null);
    }

    private JsonArray courses(String type) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Type t = seed.typeById.get(type);
        for (Seed.Course c : t == null ? new ArrayList<Seed.Course>() : t.courses) {
            rows.add(obj("id", c.id, "subject_name", c.name));
        }
        return list(rows, "No courses found");
    }

    private JsonArray subCourses(String courseId) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Course c = seed.courses.get(courseId);
        for (Seed.SubCourse s : c == null ? new ArrayList<Seed.SubCourse>() : c.subCourses) {
            JsonArray buyNow = new JsonArray();
            for (Seed.Plan p : s.plans) {
                buyNow.add(obj("id", p.id, "plan", p.plan, "price", p.price, "an_subsubject_id", s.id));
            }
            JsonObject row = obj("id", s.id, "subsubject_name", s.name, "subject", s.name);
            row.add("buy_now", buyNow);
            rows.add(row);
        }
        return list(rows, "No courses found");
    }

    // subCourselistName, or purchasedCourse (mine: only for a sub-course the user bought).
    private JsonArray subjects(String subCourseId, boolean mine, User u) {
        Seed.SubCourse s = seed.subCourses.get(subCourseId);
        List<JsonObject> rows = new ArrayList<>();
        boolean allowed = !mine || s != null && u != null && u.courses.containsKey(s.id);
        if (s != null && allowed) {
            for (Seed.Subject subject : s.subjects) {
                rows.add(obj("id", subject.id, "name", subject.name, "an_subsubject_name_id", subject.id));
            }
        }
        return list(rows, allowed ? "No subjects found" : "You have not bought this course");
    }

    private JsonArray teachers(String subjectId) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Subject s = seed.subjects.get(subjectId);
        for (Seed.Teacher t : s == null ? new ArrayList<Seed.Teacher>() : s.teachers) {
            rows.add(obj("id", t.id, "name", t.name, "an_subsubject_id", s.subCourse.id, "an_subsubjectname_id", s.id));
        }
        return list(rows, "No teachers found");
    }

    // Topics of the teacher (or of every teacher of the subject), each with its videos or notes.
    // free_video "0" (the free-video list) keeps only free videos.
    private JsonArray topics(Map<String, String> f, boolean videos) {
        User u = user(f);
        boolean freeOnly = "0".equals(v(f, "free_video"));
        List<Seed.Topic> found = new ArrayList<>();
        Seed.Teacher teacher = seed.teachers.get(v(f, "an_subsubject_teacher_id"));
        Seed.Subject subject = seed.subjects.get(v(f, "an_subsubjectname_id"));
        if (teacher != null) {
            found.addAll(teacher.topics);
        } else if (subject != null) {
            for (Seed.Teacher t : subject.teachers) {
                found.addAll(t.topics);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Topic topic : found) {
            JsonArray items = new JsonArray();
            if (videos) {
                items = videoRows(topic, u, freeOnly);
            } else {
                for (Seed.Note note : topic.notes) {
                    items.add(noteRow(note));
                }
            }
            if (items.size() > 0) {
                Seed.Subject s = topic.teacher.subject;
                JsonObject row = obj("id", topic.id, "topic_name", topic.name, "an_subsubject_id", s.subCourse.id,
                        "an_subsubjectname_id", s.id, "an_subsubject_teacher_id", topic.teacher.id);
                row.add(videos ? "videos" : "notes", items);
                rows.add(row);
            }
        }
        return list(rows, null);
    }

    private JsonArray topicVideos(Map<String, String> f) {
        Seed.Topic topic = seed.topics.get(v(f, "id"));
        return topic == null ? new JsonArray() : videoRows(topic, user(f), "0".equals(v(f, "free_video")));
    }

    // viewAllVideo rows; paymnet_user "1" once the user bought the topic's sub-course.
    private static JsonArray videoRows(Seed.Topic topic, User u, boolean freeOnly) {
        String bought = u != null && u.courses.containsKey(topic.teacher.subject.subCourse.id) ? "1" : "0";
        JsonArray rows = new JsonArray();
        for (Seed.Video v : topic.videos) {
            if (!freeOnly || "0".equals(v.live_class)) {
                rows.add(obj("id", v.id, "video_title", v.title, "video_url", v.youtube,
                        "video_description", v.description, "video_time", v.time, "live_class", v.live_class,
                        "paymnet_user", bought));
            }
        }
        return rows;
    }

    private JsonObject noteRow(Seed.Note n) {
        return obj("id", n.id, "nots_title", n.title, "notes_description", n.description,
                "notes_url", base + "notes/" + n.id + ".pdf", "file_size", String.valueOf(notePdf(n).bytes.length));
    }

    // As in purchasedbatch rows, subject_id is the course that subCourselist lists; a batch is keyed by its sub-course.
    private JsonArray search(String text) {
        String q = text.toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        if (q.isEmpty()) {
            return out;
        }
        for (Seed.Subject s : seed.subjects.values()) {
            Seed.SubCourse sub = s.subCourse;
            Seed.Course c = sub.course;
            if ((c.name + "\n" + sub.name + "\n" + s.name).toLowerCase(Locale.ROOT).contains(q)) {
                out.add(obj("batch_id", sub.id, "course_id", sub.id, "subject_id", c.id,
                        "teacher_id", s.teachers.isEmpty() ? "0" : s.teachers.get(0).id,
                        "subject_name", s.name, "batch_name", c.name, "course_name", sub.name));
            }
        }
        return out;
    }

    private JsonArray notifications() {
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Notification n : seed.notifications) {
            rows.add(obj("id", n.id, "title", n.title, "body", n.body, "dates", n.dates));
        }
        return list(rows, "No notifications");
    }

    // ---- live classes ----

    private JsonArray liveClasses(User u) {
        List<JsonObject> rows = new ArrayList<>();
        for (Seed.Batch b : seed.liveBatches) {
            for (Seed.Video v : b.videos) {
                rows.add(liveRow(v, u));
            }
        }
        return list(rows, "No live classes");
    }

    private static JsonObject liveRow(Seed.Video v, User u) {
        Seed.Batch b = v.batch;
        boolean bought = u != null && u.batches.contains(b.id);
        return obj("id", v.id, "batch", b.name, "course", b.course, "subject", b.subject_name,
                "video_url", v.youtube, "video_title", v.title, "video_description", v.description,
                "live_class", v.live_class, "payment_user", bought ? "1" : "0");
    }

    // Batch details before buying: live_class "1" marks a class that is live ("2"/"3" in the live list).
    private JsonArray batchVideos(String batchId) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Batch b = seed.batches.get(batchId);
        for (Seed.Video v : b == null ? new ArrayList<Seed.Video>() : b.videos) {
            String live = "2".equals(v.live_class) || "3".equals(v.live_class) ? "1" : "0";
            rows.add(obj("id", v.id, "video_url", v.youtube, "video_title", v.title,
                    "video_description", v.description, "live_class", live));
        }
        return list(rows, "No classes in this batch yet");
    }

    private JsonArray myBatchVideos(String batchId, User u) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Batch b = seed.batches.get(batchId);
        if (b != null && u != null && u.batches.contains(b.id)) {
            for (Seed.Video v : b.videos) {
                rows.add(liveRow(v, u));
            }
        }
        return list(rows, "You have not bought this batch");
    }

    // live_classNotes, or My_classNotes (mine: only for a batch the user bought).
    private JsonArray batchNotes(String batchId, boolean mine, User u) {
        List<JsonObject> rows = new ArrayList<>();
        Seed.Batch b = seed.batches.get(batchId);
        boolean allowed = !mine || b != null && u != null && u.batches.contains(b.id);
        if (b != null && allowed) {
            for (Seed.Note n : b.notes) {
                rows.add(noteRow(n));
            }
        }
        return list(rows, allowed ? "No notes for this batch" : "You have not bought this batch");
    }

    private JsonArray myBatches(String token) {
        User u = session(token);
        if (u == null) {
            return list(new ArrayList<>(), SESSION_ENDED);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : u.batches) {
            Seed.Batch b = seed.batches.get(id);
            rows.add(obj("id", b.id, "batch", b.name, "course", b.course, "subject_name", b.subject_name,
                    "teacher_name", b.teacher_name, "live_class", b.live_class, "batch_timing", b.batch_timing,
                    "batch_duration", b.batch_duration, "total_price", b.total_price, "actual_price", b.actual_price,
                    "price_off", b.price_off, "payment_active", b.payment_active,
                    "payment_active_message", b.payment_active_message));
        }
        return list(rows, "No live classes bought yet");
    }

    // ---- purchases ----

    private JsonArray myCourses(String token) {
        User u = session(token);
        if (u == null) {
            return list(new ArrayList<>(), SESSION_ENDED);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : u.courses.entrySet()) {
            Seed.SubCourse s = seed.subCourses.get(e.getKey());
            rows.add(obj("id", s.id, "batch", s.course.name, "course", s.course.type.name, "subject", s.name,
                    "valid_to", e.getValue(), "subject_id", s.course.id));
        }
        return list(rows, "No purchased course");
    }

    private JsonObject orderId(String receipt, String amount) {
        try {
            if (Double.parseDouble(amount) <= 0) {
                return fail("Enter a valid amount");
            }
        } catch (NumberFormatException e) {
            return fail("Enter a valid amount");
        }
        JsonObject out = ok("Order created");
        out.addProperty("order_id", "order_" + token().substring(0, 14));
        out.addProperty("receipt", receipt);
        out.addProperty("amount", amount);
        return out;
    }

    private JsonObject recordPayment(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        if (v(f, "payment_id").isEmpty()) {
            return fail("Payment id is missing");
        }
        Seed.SubCourse course = seed.subCourses.get(v(f, "an_subsubject_id"));
        Seed.Batch batch = seed.batches.get(v(f, "combined_id"));
        if (course == null && batch == null) {
            return fail("Unknown course or batch");
        }
        if (batch != null && !"1".equals(batch.payment_active)) {
            return fail(batch.payment_active_message);
        }
        if (course != null) {
            u.courses.putIfAbsent(course.id, LocalDate.now().plusYears(1).toString());
        }
        if (batch != null) {
            u.batches.add(batch.id);
        }
        return ok("Payment recorded");
    }

    // ---- chat ----

    private JsonObject insertMessage(Map<String, String> f) {
        User u = user(f);
        if (u == null) {
            return fail(SESSION_ENDED);
        }
        String text = v(f, "messsage");
        String videoId = v(f, "live_class_video_id");
        if (text.isEmpty()) {
            return fail("Type a message");
        }
        if (!seed.videos.containsKey(videoId)) {
            return fail("Unknown class");
        }
        chats.computeIfAbsent(videoId, k -> new ArrayList<>()).add(obj("id", String.valueOf(++messageCount),
                "name", u.name, "messsage", text, "dates", LocalDateTime.now().format(STAMP)));
        return ok("Message sent");
    }

    private JsonArray messages(String token, String videoId) {
        if (session(token) == null) {
            return list(new ArrayList<>(), SESSION_ENDED);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : chats.getOrDefault(videoId, new ArrayList<>())) {
            rows.add(m.deepCopy());
        }
        return list(rows, "No messages yet");
    }

    // ---- files served by GET ----

    synchronized Media file(String path) {
        if (path.equals("images/avatar.png")) {
            return built.computeIfAbsent(path, k -> Media.png(96, 96, new Color(0x607d8b)));
        }
        Matcher m = BANNER.matcher(path);
        if (m.matches()) {
            Seed.Type t = seed.typeById.get(m.group(1));
            int i = Integer.parseInt(m.group(2));
            if (t != null && i < t.banners.size()) {
                return built.computeIfAbsent(path, k -> Media.png(640, 280, Color.decode(t.banners.get(i))));
            }
        }
        m = NOTE.matcher(path);
        if (m.matches() && seed.notes.containsKey(m.group(1))) {
            return notePdf(seed.notes.get(m.group(1)));
        }
        return path.startsWith("uploads/") ? uploads.get(path.substring("uploads/".length())) : null;
    }

    private Media notePdf(Seed.Note n) {
        return built.computeIfAbsent("notes/" + n.id + ".pdf", k -> Media.pdf(n.title, n.description));
    }

    // ---- helpers ----

    private JsonObject account(User u, String message) {
        JsonObject out = ok(message);
        out.addProperty("name", u.name);
        out.addProperty("email", u.email);
        out.addProperty("mobile", u.mobile);
        out.addProperty("image", u.image != null ? u.image : base + "images/avatar.png");
        return out;
    }

    private User user(Map<String, String> f) {
        return session(v(f, "auth_token"));
    }

    private User session(String token) {
        String mobile = sessions.get(token);
        return mobile == null ? null : users.get(mobile);
    }

    private String token() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            s.append(Character.forDigit(random.nextInt(16), 16));
        }
        return s.toString();
    }

    private static String v(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value.trim();
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    /** A list whose row 0 also carries status true; empty gives [{status false, message}], or [] without a message. */
    private static JsonArray list(List<JsonObject> rows, String emptyMessage) {
        JsonArray out = new JsonArray();
        if (rows.isEmpty()) {
            if (emptyMessage != null) {
                out.add(fail(emptyMessage));
            }
            return out;
        }
        JsonObject first = ok("Success");
        for (Map.Entry<String, JsonElement> e : rows.get(0).entrySet()) {
            first.add(e.getKey(), e.getValue());
        }
        out.add(first);
        for (int i = 1; i < rows.size(); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
