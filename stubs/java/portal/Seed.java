// Stands in for the learning portal server (the app's backend at AppUtils.Url), for runs and tests on this machine.
// The catalogue read from stubs/seed.json, with an index by id over every level.
package portal;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {

    static final class Type {
        String id, name;
        List<String> banners = new ArrayList<>();      // banner colours, e.g. "#1565c0"
        List<String> recommended = new ArrayList<>();  // topic video ids
        List<Course> courses = new ArrayList<>();
    }

    static final class Course {
        String id, name;
        List<SubCourse> subCourses = new ArrayList<>();
        transient Type type;
    }

    static final class SubCourse {
        String id, name;
        List<Plan> plans = new ArrayList<>();
        List<Subject> subjects = new ArrayList<>();
        transient Course course;
    }

    static final class Plan {
        String id, plan, price;
    }

    static final class Subject {
        String id, name;
        List<Teacher> teachers = new ArrayList<>();
        transient SubCourse subCourse;
    }

    static final class Teacher {
        String id, name;
        List<Topic> topics = new ArrayList<>();
        transient Subject subject;
    }

    static final class Topic {
        String id, name;
        List<Video> videos = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        transient Teacher teacher;
    }

    /** A topic video (live_class "0" free, "1" paid) or a live-batch video ("1" recorded, "2" live, "3" free live). */
    static final class Video {
        String id, title, youtube, live_class, time = "", description = "";
        transient Topic topic;
        transient Batch batch;
    }

    static final class Note {
        String id, title, description = "";
    }

    static final class Batch {
        String id, name, course, subject_name, teacher_name, live_class, batch_timing, batch_duration,
                total_price, actual_price, price_off, payment_active, payment_active_message;
        List<Video> videos = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
    }

    static final class Notification {
        String id, title, body, dates;
    }

    List<Type> types = new ArrayList<>();
    List<Batch> liveBatches = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();

    final transient Map<String, Type> typeById = new LinkedHashMap<>();
    final transient Map<String, Course> courses = new LinkedHashMap<>();
    final transient Map<String, SubCourse> subCourses = new LinkedHashMap<>();
    final transient Map<String, Subject> subjects = new LinkedHashMap<>();
    final transient Map<String, Teacher> teachers = new LinkedHashMap<>();
    final transient Map<String, Topic> topics = new LinkedHashMap<>();
    final transient Map<String, Video> videos = new LinkedHashMap<>();
    final transient Map<String, Note> notes = new LinkedHashMap<>();
    final transient Map<String, Batch> batches = new LinkedHashMap<>();

    static Seed load(String path) throws IOException {
        Seed seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        seed.index();
        return seed;
    }

    private void index() {
        for (Type type : types) {
            put(typeById, type.id, type);
            for (Course course : type.courses) {
                course.type = type;
                put(courses, course.id, course);
                for (SubCourse sub : course.subCourses) {
                    sub.course = course;
                    put(subCourses, sub.id, sub);
                    for (Subject subject : sub.subjects) {
                        subject.subCourse = sub;
                        put(subjects, subject.id, subject);
                        for (Teacher teacher : subject.teachers) {
                            teacher.subject = subject;
                            put(teachers, teacher.id, teacher);
                            for (Topic topic : teacher.topics) {
                                topic.teacher = teacher;
                                put(topics, topic.id, topic);
                                for (Video video : topic.videos) {
                                    video.topic = topic;
                                    put(videos, video.id, video);
                                }
                                for (Note note : topic.notes) {
                                    put(notes, note.id, note);
                                }
                            }
                        }
                    }
                }
            }
        }
        for (Batch batch : liveBatches) {
            put(batches, batch.id, batch);
            for (Video video : batch.videos) {
                video.batch = batch;
                put(videos, video.id, video);
            }
            for (Note note : batch.notes) {
                put(notes, note.id, note);
            }
        }
    }

    private static <T> void put(Map<String, T> map, String id, T value) {
        if (id == null || map.put(id, value) != null) {
            throw new IllegalStateException("seed: missing or repeated id " + id);
        }
    }
}
