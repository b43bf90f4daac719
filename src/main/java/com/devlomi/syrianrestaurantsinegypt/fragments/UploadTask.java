package com.devlomi.syrianrestaurantsinegypt.fragments;

import android.app.Activity;

import com.darsh.multipleimageselect.models.Image;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Runs off the UI thread: for the first image requests the insert URL, then posts one image file as
 * multipart/form-data.
 */
class UploadTask implements Runnable {
    final SubmitRestaurantFragment fragment;
    final String filePath;

    UploadTask(SubmitRestaurantFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        File file = new File(filePath);

        try {
            // Only the first image's task requests the insert URL, so it is called once per
            // submission.
            if (filePath.equals(((Image) fragment.selectedImages.get(0)).path)) {
                URL sqlString = new URL(fragment.requestUrl);
                HttpURLConnection request = (HttpURLConnection) sqlString.openConnection();

                InputStreamReader requestReader = new InputStreamReader(request.getInputStream());
                BufferedReader readerr = new BufferedReader(requestReader);

                // Only the first response line is read, and it is discarded; this makes the request
                // complete before the upload begins.
                readerr.readLine();
                readerr.close();
            }

            FileInputStream fileInputStream = new FileInputStream(file);
            String lineEnd = "\r\n";
            String twoHyphens = "--";
            // The boundary must match the Content-Type header and must not appear inside the file
            // bytes.
            String boundary = "********";
            int bufferSize;
            byte[] buffer;
            int bytesRead;
            URL fileUrl = new URL(fragment.uploadUrl);
            HttpURLConnection connn = (HttpURLConnection) fileUrl.openConnection();
            connn.setDoInput(true);
            connn.setDoOutput(true);
            connn.setRequestMethod("POST");
            connn.setRequestProperty("Connection", "Keep-Alive");
            connn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            // The file path is also sent as a header besides the multipart filename.
            connn.setRequestProperty("uploaded_file", filePath);
            //creating new dataoutputstream
            DataOutputStream dos = new DataOutputStream(connn.getOutputStream());
            //writing bytes to data outputstream
            dos.writeBytes(twoHyphens + boundary + lineEnd);
            dos.write(("Content-Disposition: form-data; name=\"uploaded_file\";filename=\""
                    + filePath + "\"" + lineEnd).getBytes("UTF-8"));
            dos.writeBytes(lineEnd);

            //returns no. of bytes present in fileInputStream
            bytesRead = fileInputStream.available();
            //selecting the buffer size as minimum of available bytes or 1 MB
            bufferSize = Math.min(bytesRead, 1048576);
            //setting the buffer as byte array of size of bufferSize
            buffer = new byte[bufferSize];
            //reads bytes from FileInputStream(from 0th index of buffer to buffersize)
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            //loop repeats till no bytes are left to read
            while (bytesRead > 0) {

                //write the buffer to the request
                dos.write(buffer, 0, bufferSize);
                // available() gives the bytes left; at end of file it is 0, so the next read
                // returns 0 and the loop stops.
                bytesRead = fileInputStream.available();
                //setting buffer size
                bufferSize = Math.min(bytesRead, 1048576);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }

            dos.writeBytes(lineEnd);
            // The closing boundary carries two extra hyphens to mark the end of the multipart
            // body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            //reading the server's response
            InputStreamReader streamReader = new InputStreamReader(connn.getInputStream());
            BufferedReader reader = new BufferedReader(streamReader);
            String line = "";
            String lineStr = "";
            // Reading the response makes the POST finish; the text gathered in lineStr is not used
            // afterwards.
            while ((line = reader.readLine()) != null) {
                lineStr += line;

            }
            reader.close();

            // The counter update runs on the UI thread, so views may be touched safely from it;
            // once the fragment has lost its activity there is nothing left to update.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new UploadCounterRunnable(this));
            }

            //close the streams //
            fileInputStream.close();
            dos.flush();
            dos.close();
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            uploadFailed();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            uploadFailed();
        } catch (IOException e) {
            e.printStackTrace();
            uploadFailed();
        }
    }

    /**
     * A failed upload never reaches the counter, so it closes the progress dialog itself while the
     * fragment still has its activity.
     */
    void uploadFailed() {
        if (fragment.getActivity() != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
